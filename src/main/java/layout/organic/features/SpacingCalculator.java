/*
 * Spreads the nodes: every other node pushes a node away by spacing^2 / distance, at most by the
 * spacing. A spacing of 0 (the default) stands for the layout's scale. Nodes on one spot push in a
 * random direction.
 */
package layout.organic.features;

public class SpacingCalculator implements ForceCalculator {

    private double spacing;

    public SpacingCalculator() {
    }

    public double getSpacing() {
        return spacing;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        LayoutContext layout = context.getLayoutContext();
        double d0 = spacing > 0 ? spacing : layout.getScale();
        for (Node other = Node.first(layout); other != null; other = other.getNext()) {
            if (other != node) {
                Node.push(node, other, Math.min(d0, d0 * d0 / Node.distance(node, other)), context, force);
            }
        }
        return force;
    }
}
