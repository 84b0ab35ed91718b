/*
 * Force calculator that pulls a node toward a fixed template point once the node leaves an ellipse
 * around that point. Distances are measured with the y offset divided by height / maxLength, so
 * the ellipse reaches maxLength - radius horizontally and is scaled vertically by that ratio.
 * Outside the ellipse, the pull grows linearly with the overshoot divided by radius. All four
 * values are plain fields read on every computeForces call, so a setter takes effect on the next
 * call.
 */
package layout.organic.features;

/**
 * A calculator that moves the nodes towards a specified template position.
 */
public class DisplacementCalculator implements ForceCalculator {

    private double radius = 0;
    private double maxLength = 0;
    private double height = 0;
    private Point nodeTemplate = new DefaultPoint();

    /**
     * Creates a new instance of this calculator.
     */
    public DisplacementCalculator() {
        // nothing to do here
    }

    /**
     * Creates a new instance of this calculator with a custom node position
     * template.
     * @param nodeTemplate the template.
     * @param radius the radius.
     * @param maxLength the maximum length of the displacement.
     * @param height the height.
     */
    public DisplacementCalculator(Point nodeTemplate, double radius, double maxLength, double height) {
        this.radius = radius;
        this.maxLength = maxLength;
        this.height = height;
        this.nodeTemplate = nodeTemplate;
    }

    /**
     * Gets the radius.
     * @return the radius.
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Sets the radius.
     * @param radius the radius.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Gets the maximum length of the displacement.
     * @return the length.
     */
    public double getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the maximum length of the displacement.
     * @param maxLength the new length.
     */
    public void setMaxLength(double maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Gets the height value.
     * @return the height.
     */
    public double getHeight() {
        return height;
    }

    /**
     * Sets the height.
     * @param height the new height.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Gets the template used for the displacement calculation.
     * @return the template instance.
     */
    public Point getNodeTemplate() {
        return nodeTemplate;
    }

    /**
     * Sets the template used for the displacement calculation.
     * @param nodeTemplate the template instance.
     */
    public void setNodeTemplate(Point nodeTemplate) {
        this.nodeTemplate = nodeTemplate;
    }

    /**
     * Compute the influence of this calculator on the force acting on one node.
     * @param node the current node.
     * @param context the context parameter.
     * @param force the resulting forces that will be applied to the node.
     * @return the resulting forces to be applied to the node.
     */
    public Point computeForces(Node node, StepContext context, ForceVector force) {
        Point point = node.getPosition();

        // With the zero defaults of the no-argument constructor this is 0 / 0, which gives NaN, and
        // a zero height gives 0. The radius and height checks below reject both cases. Height equal
        // to maxLength gives factor 1 and a circular region.
        double factor = height / maxLength;

        double dx = nodeTemplate.getX() - point.getX();
        // Dividing dy by factor turns the circular test below into an ellipse in layout
        // coordinates. The factor is multiplied back in when the force is built.
        double dy = (nodeTemplate.getY() - point.getY()) / factor;

        double distance = Math.sqrt((dx * dx) + (dy * dy));
        double movingRadius = maxLength - radius;

        // No force is set when radius, height or maxLength - radius is not positive, or when the
        // node lies inside the ellipse; force then comes back exactly as passed. Example: template
        // (0, 0), node (10, 0), radius 2, maxLength 6, height 6 gives factor 1, movingRadius 4 and
        // distance 10. So maxMove = (10 - 4) / 2 = 3 and the force becomes (-3, 0, 0).
        if (!((radius <= 0) || (height <= 0) || (movingRadius <= 0) || (distance < movingRadius))) {
            double maxMove = (distance - movingRadius) / radius;

            double targetXDistance = dx / distance * maxMove;
            double targetYDistance = dy / distance * maxMove * factor;

            force.setX(targetXDistance);
            force.setY(targetYDistance);
            force.setZ(0);
        }
        return force;
    }
}
