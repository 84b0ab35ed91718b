/*
 * Base of the settings variants DefaultSettings and StrategySettings: GenericOrganicSettings with
 * a base spacing, the spacing value the variants seed their added parameters with.
 */
package layout.organic.features;

public abstract class SettingsBase extends GenericOrganicSettings {

    /** The spacing parameter's value. */
    double getBaseSpacing() {
        return getSpacing();
    }
}
