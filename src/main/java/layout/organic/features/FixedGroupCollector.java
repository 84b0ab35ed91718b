/*
 * Collects the fixed groups of a run: the Nodes whose graph nodes share a value under
 * FixedGroupingFeature.FIXED_GROUP_KEY, one list per value in graph order. Nodes without a value,
 * or a graph without that map, give no group.
 */
package layout.organic.features;

import app.base.DataMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FixedGroupCollector {

    Collection collect(LayoutContext context) {
        Map groups = new LinkedHashMap();
        DataMap map = context.getGraph().getDataProvider(FixedGroupingFeature.FIXED_GROUP_KEY);
        for (Node node = Node.first(context); map != null && node != null; node = node.getNext()) {
            Object group = map.get(node.getKey());
            if (group != null) ((List) groups.computeIfAbsent(group, value -> new ArrayList())).add(node);
        }
        return groups.values();
    }
}
