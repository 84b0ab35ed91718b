/*
 * A MaxNodesCalculator that asks the one it wraps for a node's force only every INTERVAL
 * iterations and gives the force it keeps for that node in between. Its count is the wrapped
 * calculator's.
 */
package layout.organic.features;

import java.util.Map;
import java.util.WeakHashMap;

class CachedCalculator extends MaxNodesCalculator {

    static final int INTERVAL = 2;

    private final MaxNodesCalculator calculator;
    /** Per Node: the iteration of the force and its x and y. */
    private final Map cache = new WeakHashMap();

    CachedCalculator(MaxNodesCalculator calculator) {
        this.calculator = calculator;
    }

    public int getCount() {
        return calculator.getCount();
    }

    public void setCount(int count) {
        calculator.setCount(count);
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        int level = context.getLayoutContext().getLevel();
        double[] cached = (double[]) cache.get(node);
        if (cached == null || level >= cached[0] + INTERVAL) {
            Point p = calculator.computeForces(node, context, force);
            cache.put(node, new double[] {level, p.getX(), p.getY()});
            return p;
        }
        force.set(cached[1], cached[2], 0);
        return force;
    }
}
