/*
 * Supplies ForceSumCalculator with a per-node list of calculators, read from a data map keyed by
 * node.getKey(). Subclasses decide where the map comes from.
 */
package layout.organic.features;

import app.base.DataMap;
import app.layout.LayoutGraph;

import java.util.Collections;
import java.util.List;

/**
 * Base class for node-specific lists of force calculators.
 */
abstract class ForceCalculatorsProvider extends ForceSumCalculator {

    protected List getForceList(Node node, StepContext context) {
        DataMap map = getDataProvider(context.getLayoutContext().getGraph());
        // A missing map, or a node without an entry, yields an empty list, so the sum leaves the
        // force unchanged.
        if (map == null) {
            return Collections.EMPTY_LIST;
        }
        List result = (List) map.get(node.getKey());
        if (result == null) {
            return Collections.EMPTY_LIST;
        }
        return result;
    }

    protected abstract DataMap getDataProvider(LayoutGraph graph);

}
