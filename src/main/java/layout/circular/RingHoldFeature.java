/*
 * The feature that holds OrganicCyclicLayouter's ring still in a force pass: before the first
 * iteration and after each one it sets every node's share of the temperature, which damps its
 * moves, to 0 for a peripheral node, else to the factor the stage BrakeStage left in the layouter's
 * node map (1 when none), and it holds every free node within the layouter's current ring band
 * (RingBandCalculator.hold).
 */
package layout.circular;

import app.base.NodeCursor;
import layout.organic.features.GenericFeature;
import layout.organic.features.Node;
import layout.organic.features.SettingsBuilder;
import layout.organic.features.StepCallback;
import layout.organic.features.RingBandCalculator;

class RingHoldFeature extends GenericFeature {
    private final OrganicCyclicLayouter layouter;

    RingHoldFeature(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public void configure(SettingsBuilder builder) {
        super.configure(builder);
        StepCallback hold = (step, process) -> {
            RingBandCalculator curve = OrganicCyclicLayouter.getCurveOf(layouter);
            for (NodeCursor nc = process.getGraph().nodes(); nc.valid(); nc.next()) {
                Node node = process.getLayoutContext().getInfo(nc.current()).getNode();
                node.setValue(factor(nc.current()));
                if (!OrganicCyclicLayouter.getPeripheralMapOf(layouter).getBool(nc.current())) curve.hold(node);
            }
        };
        builder.setInitializer(hold);
        builder.setCompleter(hold);
    }

    private double factor(Object node) {
        if (OrganicCyclicLayouter.getPeripheralMapOf(layouter).getBool(node)) return 0;
        a.a.i brakes = OrganicCyclicLayouter.getNodeMapOf(layouter);
        Object brake = brakes == null ? null : brakes.get(node);
        return brake instanceof Number ? ((Number) brake).doubleValue() : 1;
    }
}
