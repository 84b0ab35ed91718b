/*
 * Initializer of FixedGroupingFeature: collects the fixed groups with the builder's collector and
 * keeps each member's offset from its group's centre, which FixedGroupStep restores.
 */
package layout.organic.features;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class FixedGroupSetup implements StepCallback {

    private final FixedGroupCollector collector;
    private Collection groups;
    /** Per Node: its x and y offset from its group's centre. */
    private final Map offsets = new HashMap();

    FixedGroupSetup(SettingsBuilder builder) {
        this.collector = builder.getCollector();
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        groups = collector.collect(processContext.getLayoutContext());
        offsets.clear();
        for (Iterator it = groups.iterator(); it.hasNext(); ) {
            List group = (List) it.next();
            double[] center = centerOf(group);
            for (int i = 0; i < group.size(); i++) {
                Point p = ((Node) group.get(i)).getPosition();
                offsets.put(group.get(i), new double[] {p.getX() - center[0], p.getY() - center[1]});
            }
        }
    }

    Collection getGroups() {
        return groups;
    }

    double[] offsetOf(Node node) {
        return (double[]) offsets.get(node);
    }

    /** The mean position of the group's Nodes. */
    static double[] centerOf(List group) {
        double x = 0, y = 0;
        for (int i = 0; i < group.size(); i++) {
            x += ((Node) group.get(i)).getPosition().getX();
            y += ((Node) group.get(i)).getPosition().getY();
        }
        return new double[] {x / group.size(), y / group.size()};
    }
}
