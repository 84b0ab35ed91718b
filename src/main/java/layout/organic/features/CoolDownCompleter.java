/*
 * Completer of CoolDownFeature: after each iteration every node's share of the temperature (its
 * value) falls by its factor under COOL_DOWN_FACTOR_KEY, to share * (1 - factor), so a node with a
 * larger factor settles sooner.
 */
package layout.organic.features;

import app.base.DataMap;
import app.base.NodeCursor;
import app.layout.LayoutGraph;

class CoolDownCompleter implements StepCallback {

    public void apply(StepContext stepContext, ProcessContext processContext) {
        LayoutGraph graph = processContext.getGraph();
        DataMap map = graph.getDataProvider(CoolDownFeature.COOL_DOWN_FACTOR_KEY);
        if (map == null) return;
        for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) {
            Object factor = map.get(nc.current());
            if (factor instanceof Number) {
                Node node = stepContext.getLayoutContext().getInfo(nc.current()).getNode();
                node.setValue(node.getValue() * (1 - ((Number) factor).doubleValue()));
            }
        }
    }
}
