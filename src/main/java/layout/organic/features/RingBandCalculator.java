/*
 * A ring band for the organic layout, centred on the origin: its radius (setRadius) less its width
 * (setWidth) is the band's inner edge, and a node farther from the origin than that edge is pulled
 * back toward it by the distance it lies beyond; hold moves such a node by that pull at once, back
 * onto the edge, so that it stays within the edge whatever pushes it out. OrganicCyclicLayouter
 * keeps its free nodes inside its ring with it.
 */
package layout.organic.features;

public class RingBandCalculator implements ForceCalculator {

    private double radius;
    private double width;

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        double x = node.getPosition().getX();
        double y = node.getPosition().getY();
        double d = Math.hypot(x, y);
        double beyond = d - (radius - width);
        if (beyond > 0 && d > 0) force.set(-x / d * beyond, -y / d * beyond, 0);
        return force;
    }

    /** Puts a node that the other forces took past the band's inner edge back onto it. */
    public void hold(Node node) {
        Point pull = computeForces(node, null, new DefaultPoint());
        node.moveTo(node.getPosition().getX() + pull.getX(), node.getPosition().getY() + pull.getY());
    }
}
