/*
 * Keeps the layout together: a node farther from the layout's centre than its scale times the
 * square root of the node count is pulled back by the distance it lies beyond that.
 */
package layout.organic.features;

class MaxDistanceCalculator implements ForceCalculator {

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        LayoutContext layout = context.getLayoutContext();
        double limit = layout.getScale() * Math.sqrt(layout.getCount());
        node.getPosition().differenceTo(layout.getCenter(), force);
        double d = Math.hypot(force.getX(), force.getY());
        if (d <= limit) {
            force.clear();
        } else {
            force.set(-force.getX() / d * (d - limit), -force.getY() / d * (d - limit), 0);
        }
        return force;
    }
}
