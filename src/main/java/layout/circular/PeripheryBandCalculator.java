/*
 * layoutPeriphery's ring band: a RingBandCalculator that leaves the layouter's peripheral nodes
 * alone, since they hold the ring, and holds no node, since the stage BrakeStage brakes the free
 * nodes to a stop at the ring.
 */
package layout.circular;

import layout.organic.features.ForceVector;
import layout.organic.features.Node;
import layout.organic.features.Point;
import layout.organic.features.StepContext;
import layout.organic.features.RingBandCalculator;

class PeripheryBandCalculator extends RingBandCalculator {
    private final OrganicCyclicLayouter layouter;

    PeripheryBandCalculator(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        if (OrganicCyclicLayouter.getPeripheralMapOf(layouter).getBool(node.getKey())) return force;
        return super.computeForces(node, context, force);
    }

    public void hold(Node node) {
    }
}
