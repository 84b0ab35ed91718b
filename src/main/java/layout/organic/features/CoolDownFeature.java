/*
 * Feature carrying one cool-down factor. configure installs CoolDownStep as initializer,
 * CoolDownCompleter as completer and CoolDownUpdater as updater; the step and the updater are
 * given this feature. CoolDownStep reads the factor when it runs, so a setFactor call before the
 * run changes what it uses.
 */
package layout.organic.features;

/**
 * A feature applying a cool-down policy on the layout process.
 */
public class CoolDownFeature extends GenericFeature {

    /** A data provider key to determine the individual node cool-down factor. */
    public static final Object COOL_DOWN_FACTOR_KEY = "CoolDownCalculator.DP_KEY_COOL_DOWN_FACTOR";

    /**
     * Zero makes CoolDownStep skip its work; any other value is the lower bound of every per-node
     * factor that step computes.
     */
    private double factor;

    /**
     * Creates a new instance of this class.
     * @param factor the initial factor.
     */
    public CoolDownFeature(double factor) {
        this.factor = factor;
    }

    /**
     * Configures this feature within the given settings builder.
     * @param builder the settings builder.
     */
    public void configure(SettingsBuilder builder) {
        super.configure(builder);
        builder.setInitializer(new CoolDownStep(this));
        builder.setCompleter(new CoolDownCompleter());
        builder.setUpdater(new CoolDownUpdater(this));
    }

    /**
     * Gets the cool-down factor.
     * @return the factor.
     */
    public double getFactor() {
        return this.factor;
    }

    /**
     * Sets the factor to be applied to the cool-down phase.
     * @param factor the factor.
     */
    public void setFactor(double factor) {
        this.factor = factor;
    }

    /**
     * Package access to the field, used by CoolDownStep.
     */
    static double getFactor(CoolDownFeature feature) {
        return feature.factor;
    }
}
