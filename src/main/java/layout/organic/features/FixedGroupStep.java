/*
 * Updater of FixedGroupingFeature: after the iterations it puts every member of a fixed group back
 * at its offset from the group's current centre, as FixedGroupSetup recorded it, so a group keeps
 * its arrangement wherever it went.
 */
package layout.organic.features;

import java.util.Iterator;
import java.util.List;

class FixedGroupStep implements StepCallback {

    private final FixedGroupSetup setup;

    /** The feature only owns this step; the groups come from setup. */
    FixedGroupStep(FixedGroupingFeature feature, FixedGroupSetup setup) {
        this.setup = setup;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        for (Iterator it = setup.getGroups().iterator(); it.hasNext(); ) {
            List group = (List) it.next();
            double[] center = FixedGroupSetup.centerOf(group);
            for (int i = 0; i < group.size(); i++) {
                Node node = (Node) group.get(i);
                double[] offset = setup.offsetOf(node);
                node.moveTo(center[0] + offset[0], center[1] + offset[1]);
            }
        }
    }
}
