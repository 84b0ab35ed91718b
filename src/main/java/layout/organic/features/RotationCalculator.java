/*
 * Turns the layout about its centre: a node's force is the move that turns its offset from the
 * centre by TURN, a twentieth of a full turn, so its distance from the centre stays. The run takes
 * a share of that move (the weight times the temperature), so each iteration turns the layout by at
 * most the weight times TURN, and the turns grow smaller as the layout cools.
 */
package layout.organic.features;

class RotationCalculator implements ForceCalculator {

    static final double TURN = 2 * Math.PI / 20;

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        node.getPosition().differenceTo(context.getLayoutContext().getCenter(), force);
        double x = force.getX(), y = force.getY();
        force.set(x * Math.cos(TURN) - y * Math.sin(TURN) - x, x * Math.sin(TURN) + y * Math.cos(TURN) - y, 0);
        return force;
    }
}
