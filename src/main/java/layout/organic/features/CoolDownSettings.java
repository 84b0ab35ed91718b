/*
 * Cool-down policy that decides when the layout's cool-down phase ends and how far along it is.
 * isCoolDownDone checks node count, elapsed time, placed nodes, and temperature together with
 * energy against the stored thresholds. computeFactor returns 1 once that check passes; otherwise
 * it returns the largest of three progress ratios, clamped into [0, 1). Both methods read the step
 * context, which must supply a LayoutTimer as its timer.
 */
package layout.organic.features;

/**
 * A settings class containing the information about when a layout cool-down is
 * done.
 */
public class CoolDownSettings implements CoolDownPolicy {

    protected double minDistance;
    protected double maxFactor;
    /**
     * computeFactor treats the MAX_VALUE sentinel of either limit as no limit and skips that
     * ratio.
     */
    protected int maxNodes = Integer.MAX_VALUE;
    protected long maxTime = Long.MAX_VALUE;

    /** Creates a new instance of this class. */
    public CoolDownSettings() {
        // Default minimum distance 0.05 and energy threshold 0.03.
        this(0.05, 0.03);
    }

    /** Creates a new instance of this class. */
    public CoolDownSettings(double minDistance, double maxFactor) {
        this.minDistance = minDistance;
        this.maxFactor = maxFactor;
    }

    /** Gets the minimal distance for cool-down. */
    public double getMinDistance() {
        return minDistance;
    }

    /**
     * Sets the minimal distance for cool-down. If the layout's temperature
     * is below this threshold and its energy below the max factor,
     * the graph is considered cooled down.
     * @param minDistance the min distance.
     */
    public void setMinDistance(double minDistance) {
        this.minDistance = minDistance;
    }

    /** Gets the energy threshold for cool-down. */
    public double getMaxFactor() {
        return this.maxFactor;
    }

    /**
     * Sets the energy threshold. If the energy is below this value and the
     * temperature below the min distance, the cool-down phase is done.
     * @param maxFactor The max factor.
     */
    public void setMaxFactor(double maxFactor) {
        this.maxFactor = maxFactor;
    }

    /** Gets the maximum number of placed nodes. */
    public int getMaxNodes() {
        return maxNodes;
    }

    /**
     * Sets the maximum number of placed nodes. If this number of nodes
     * has been reached, the cool-down phase is done. Zero means no limit.
     * @param maxNodes The max number.
     */
    public void setMaxNodes(int maxNodes) {
        // Zero becomes Integer.MAX_VALUE, the no-limit sentinel, and the method returns there
        // while GenericOrganicSettings.loaded is false.
        if (maxNodes == 0) {
            this.maxNodes = Integer.MAX_VALUE;
            if (!GenericOrganicSettings.loaded) return;
        }
        this.maxNodes = maxNodes;
    }

    /** Gets the maximum time to spend cooling down. */
    public long getMaxTime() {
        return maxTime;
    }

    /**
     * Sets the time for the cool-down phase. Zero means no limit.
     * @param maxTime the time.
     */
    public void setMaxTime(long maxTime) {
        // Same zero handling as setMaxNodes, with Long.MAX_VALUE as the sentinel.
        if (maxTime == 0) {
            this.maxTime = Long.MAX_VALUE;
            if (!GenericOrganicSettings.loaded) return;
        }
        this.maxTime = maxTime;
    }

    /**
     * Compute the factor for the current cool-down step.
     * @param context the current layout iteration context.
     * @return the factor for the current cool-down step.
     */
    public double computeFactor(StepContext context) {
        if (isCoolDownDone(context)) return 1;

        double result = 0;

        double distanceRange = 1 - minDistance;
        // Temperature maps linearly onto progress: a temperature of 1 gives 0, and one equal to
        // minDistance gives 1. Example with minDistance 0.05 and temperature 0.525: 1 - 0.475 /
        // 0.95 = 0.5.
        double distanceFactor = 1 - (context.getLayoutContext().getTemperature() - minDistance) / distanceRange;

        double maxNodeFactor = 0;
        // Only a positive, finite node limit contributes; 30 placed nodes against a limit of 100
        // give 0.3.
        if (maxNodes > 0 && maxNodes < Integer.MAX_VALUE) {
            maxNodeFactor = context.getPlacedNodes() / (double) maxNodes;
        }
        result = Math.max(distanceFactor, maxNodeFactor);

        double maxTimeFactor = 0;
        if (maxTime > 0 && maxTime < Long.MAX_VALUE) {
            // The cast throws ClassCastException if the context's timer is not a LayoutTimer.
            maxTimeFactor = ((LayoutTimer) context.getTimer()).getElapsed() / (double) maxTime;
        }
        result = Math.max(result, maxTimeFactor);

        if (result < 0) result = 0;
        // Capped below 1 so that exactly 1 only comes from the done check at the top.
        if (result > 1) result = 0.9999999;

        return result;
    }

    /**
     * Gets a value determining if the cool-down phase is done.
     * @param context the current layout context.
     * @return <code>true</code> if cool-down is done, <code>false</code> otherwise.
     */
    public boolean isCoolDownDone(StepContext context) {
        // Done as soon as any one of these holds: fewer than two nodes, elapsed time past maxTime,
        // placed nodes at maxNodes, or temperature and energy both below their thresholds.
        return
                (context.getLayoutContext().getGraph().getNodeCount() < 2) ||
                (((LayoutTimer) context.getTimer()).getElapsed() > maxTime) ||
                (context.getPlacedNodes() >= maxNodes) ||
                (context.getLayoutContext().getTemperature() < minDistance &&
                 context.getLayoutContext().getEnergy() < maxFactor);
    }
}
