/*
 * Cool-down settings whose minimum distance and energy threshold both follow one scale value. Each
 * is interpolated linearly from its value at scale 0 down to 0.02 at scale 1. The constructor sets
 * scale 1 and no time limit.
 */
package layout.organic.features;

/**
 * A cool-down policy which derives its thresholds from a single scale factor.
 */
public class ScaledCoolDownSettings extends CoolDownSettings {

    private double scale;

    /** Creates a new instance of this class. */
    public ScaledCoolDownSettings() {
        // no time limit, scale at normal speed
        setMaxTime(Long.MAX_VALUE);
        setScale(1);
    }

    /** Gets the layout speed scale factor. */
    public double getScale() {
        return scale;
    }

    /**
     * Sets the layout speed scale factor.
     * @param scale the new speed scale factor.
     */
    public void setScale(double scale) {
        this.scale = scale;

        applyScale(scale);
    }

    private void applyScale(double scale) {
        // Example: scale 0.5 gives 0.50 - 0.24 = 0.26 and 0.20 - 0.09 = 0.11.
        setMinDistance(0.50d - ((0.50d - 0.02d) * scale));
        setMaxFactor(0.20d - ((0.20d - 0.02d) * scale));
    }

}
