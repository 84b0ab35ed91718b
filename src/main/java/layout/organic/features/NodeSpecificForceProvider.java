/*
 * Reads the per-node calculator lists from the graph's data provider under KEY on every call.
 */
package layout.organic.features;

import app.base.DataMap;
import app.layout.LayoutGraph;

class NodeSpecificForceProvider extends ForceCalculatorsProvider {

    static final Object KEY = "DP_KEY_NODE_SPECIFIC_FORCE_CALCULATORS";
    protected DataMap getDataProvider(LayoutGraph graph) {
        return graph.getDataProvider(KEY);
    }
}
