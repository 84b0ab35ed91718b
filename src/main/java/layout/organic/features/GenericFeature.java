/*
 * A part of the organic layout that configures a run through a SettingsBuilder of its own.
 * configure ends by calling configureExtras; register asks the run for a feature of the given
 * class (created with its no-argument constructor unless the run has one already).
 */
package layout.organic.features;

public abstract class GenericFeature {

    public void configure(SettingsBuilder builder) {
        configureExtras(builder);
    }

    protected void configureExtras(SettingsBuilder builder) {
    }

    protected void register(SettingsBuilder builder, Class featureClass) {
        builder.register(featureClass);
    }
}
