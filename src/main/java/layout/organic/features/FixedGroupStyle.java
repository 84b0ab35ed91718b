/*
 * Feature that, after the base configuration, marks itself disabled in the builder and installs a
 * FixedStyleCallback as its initializer.
 */
package layout.organic.features;

/**
 * Style class for fixed node groups.
 */
class FixedGroupStyle extends GenericFeature {

    /**
     * Configures this feature within the given settings builder.
     * @param builder the settings builder.
     */
    public void configure(SettingsBuilder builder) {
        super.configure(builder);

        builder.setEnabled(false);
        builder.setInitializer(new FixedStyleCallback());
    }

}
