/*
 * The stage of layoutPeriphery's force pass, run after each iteration: it brakes each free node as
 * it nears the ring, writing into the layouter's node map a factor that falls from 1 at the radius
 * (setRadius) less the width (setWidth) to 0 at the radius and beyond. The feature RingHoldFeature
 * damps the node's moves by it.
 */
package layout.circular;

import app.base.NodeCursor;
import layout.organic.features.Point;
import layout.organic.features.ProcessContext;
import layout.organic.features.StepCallback;
import layout.organic.features.StepContext;

class BrakeStage implements StepCallback {
    private final OrganicCyclicLayouter layouter;
    private double radius;
    private double width;

    BrakeStage(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    void setRadius(double radius) {
        this.radius = radius;
    }

    void setWidth(double width) {
        this.width = width;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        a.a.i brakes = OrganicCyclicLayouter.getNodeMapOf(layouter);
        for (NodeCursor nc = processContext.getGraph().nodes(); nc.valid(); nc.next()) {
            Point p = processContext.getLayoutContext().getInfo(nc.current()).getNode().getPosition();
            double factor = (radius - Math.hypot(p.getX(), p.getY())) / width;
            brakes.a(nc.current(), Math.max(0, Math.min(1, factor)));
        }
    }
}
