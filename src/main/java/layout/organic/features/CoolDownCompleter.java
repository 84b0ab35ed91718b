/*
 * Completer of CoolDownFeature: after each iteration every node's factor in the element map under
 * COOL_DOWN_FACTOR_KEY cools by COOLING, so the damped nodes settle ever more.
 */
package layout.organic.features;

import app.base.DataMap;
import app.base.ElementMap;
import app.base.NodeCursor;
import app.layout.LayoutGraph;

class CoolDownCompleter implements StepCallback {

    static final double COOLING = 0.9;

    public void apply(StepContext stepContext, ProcessContext processContext) {
        LayoutGraph graph = processContext.getGraph();
        DataMap map = graph.getDataProvider(CoolDownFeature.COOL_DOWN_FACTOR_KEY);
        if (!(map instanceof ElementMap)) return;
        for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) {
            Object factor = map.get(nc.current());
            if (factor instanceof Number) {
                ((ElementMap) map).put(nc.current(), ((Number) factor).doubleValue() * COOLING);
            }
        }
    }
}
