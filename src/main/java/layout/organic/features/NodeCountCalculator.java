/*
 * Pulls a node toward the nodes at most count edges away (count 1: its neighbours) like springs:
 * a node h edges away is wanted at h times the layout's scale, and this one moves the difference
 * toward or away from each such node, averaged over the nodes h edges away, so that the moves of
 * many neighbours add up to no more than the distances they correct.
 */
package layout.organic.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class NodeCountCalculator implements ForceCalculator {

    private int count = 1;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        LayoutContext layout = context.getLayoutContext();
        Set seen = new HashSet(Collections.singleton(node));
        List ring = Collections.singletonList(node);
        for (int hops = 1; hops <= count && !ring.isEmpty(); hops++) {
            List next = new ArrayList();
            for (Iterator it = ring.iterator(); it.hasNext(); ) {
                List neighbors = layout.getInfo(((Node) it.next()).getKey()).getNeighbors();
                for (int i = 0; i < neighbors.size(); i++) {
                    if (seen.add(neighbors.get(i))) next.add(neighbors.get(i));
                }
            }
            for (Iterator it = next.iterator(); it.hasNext(); ) {
                Node other = (Node) it.next();
                double d = Node.distance(node, other);
                if (d > 0) Node.push(node, other, (hops * layout.getScale() - d) / next.size(), context, force);
            }
            ring = next;
        }
        return force;
    }
}
