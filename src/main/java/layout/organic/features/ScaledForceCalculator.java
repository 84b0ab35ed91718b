/*
 * Force calculator that turns each node's offset from the layout center into a displacement that
 * stretches or squeezes the layout. The factor is sqrt(scale / (width / height)). The x offset is
 * multiplied by it and the y offset divided by it, and the returned force holds only the change
 * from the current offset. Factors that are unusable leave the force untouched.
 */
package layout.organic.features;

/**
 * Force calculator that morphs the layout relative to its center, based on
 * the layout's aspect ratio and a scale factor.
 */
class ScaledForceCalculator implements ForceCalculator {

    private double scale;

    /** Creates a new instance of this class. */
    ScaledForceCalculator() {
        // Default scale 0.2.
        this(0.2);
    }

    /** Creates a new instance of this class.
     * @param scale the scale factor acting upon the effect strength.
     */
    ScaledForceCalculator(double scale) {
        this.scale = scale;
    }

    /**
     * Compute the force computed by this calculator.
     * @param node the node to compute the factor for.
     * @param context the current step's context.
     * @param force will be applied and is the result storage
     * @return the force computed
     */
    public Point computeForces(Node node, StepContext context, ForceVector force) {
        Point pos = node.getPosition();

        // Example: scale 0.8 with width 20 and height 100 gives ratio 0.2 and factor sqrt(4) = 2.
        // When scale equals the ratio, the factor is 1 and the force is zero.
        double nodeScale = computeFactor(context);
        // A zero height makes the ratio infinite and the factor 0, a zero width makes the factor
        // infinite, and both at zero give NaN. All three return force unchanged, which also keeps
        // the y division below from dividing by zero.
        if (Double.isNaN(nodeScale) || Double.isInfinite(nodeScale) || nodeScale < 0.0000001d)
            return force;

        // With factor 2, an offset of (10, 10) becomes (10 * 2 - 10, 10 / 2 - 10, 0) = (10, -5,
        // 0).
        Point center = context.getLayoutContext().getCenter();

        // create the vector between the node and the layout's center
        pos.differenceTo(center, force);

        // stretch x by the node scale and shrink y by it
        force.set(force.getX() * nodeScale - force.getX(),
                  force.getY() / nodeScale - force.getY(), 0);

        return force;
    }

    /**
     * Sets the scaling factor acting upon the layout's overall effect strength.
     * @param scale the scaling factor.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * Gets the scaling factor acting upon the layout's overall effect strength.
     * @return the scaling factor.
     */
    public double getScale() {
        return scale;
    }

    /** 
     * Gets the scaling factor for the current layout state, computed from the
     * scale and the layout's width to height ratio.
     * @param context the current context.
     * @return the scaling factor.
     */
    double computeFactor(StepContext context) {
        double ratio = context.getLayoutContext().getWidth() / context.getLayoutContext().getHeight();
        return Math.sqrt(this.scale / ratio);
    }
}
