/*
 * Turns the layout about its centre: a node's force is its offset from the centre turned by a
 * right angle and multiplied by 2 pi, so a weight w turns the layout by about w of a full turn.
 */
package layout.organic.features;

class RotationCalculator implements ForceCalculator {

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        node.getPosition().differenceTo(context.getLayoutContext().getCenter(), force);
        force.set(-force.getY() * 2 * Math.PI, force.getX() * 2 * Math.PI, 0);
        return force;
    }
}
