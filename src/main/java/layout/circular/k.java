/*
 * layoutPeriphery's ring band: an aa that leaves the layouter's peripheral nodes alone, since they
 * hold the ring, and holds no node, since the stage C brakes the free nodes to a stop at the ring.
 */
package layout.circular;

import layout.organic.features.ForceVector;
import layout.organic.features.Node;
import layout.organic.features.Point;
import layout.organic.features.StepContext;
import layout.organic.features.aa;

class k extends aa {
    private final OrganicCyclicLayouter layouter;

    k(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        if (OrganicCyclicLayouter.getPeripheralMapOf(layouter).getBool(node.getKey())) return force;
        return super.computeForces(node, context, force);
    }

    public void hold(Node node) {
    }
}
