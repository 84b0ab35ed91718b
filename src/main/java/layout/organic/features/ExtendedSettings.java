/*
 * Variant of GenericOrganicSettings that wraps the max-nodes calculator in a CachedCalculator. It
 * uses a square scale for minSpacing and a numeric scale for nodeCount, and registers
 * NodeGridFeature when its extras are configured.
 */
package layout.organic.features;

import app.table.LongKey;

/**
 * Settings that use a cached maximum nodes calculator and additionally
 * register the {@link NodeGridFeature}.
 */
public class ExtendedSettings extends GenericOrganicSettings {
	
    /**
     * The implicit super() has already built minSpacing through the overridden factory. This line
     * replaces it with a new Parameter around another CachedCalculator.
     */
    public ExtendedSettings() {
        minSpacing = new Parameter(new CachedCalculator(new MaxNodesCalculator()), Parameter.NUMERIC, 0, 50);
        minSpacing.setScale(Parameter.SQUARE);

        nodeCount.setScale(Parameter.NUMERIC);
    }

    ForceCalculator createMaxNodesCalculator() {
        return new CachedCalculator((MaxNodesCalculator) super.createMaxNodesCalculator());
    }

    protected void configureExtras(SettingsBuilder builder) {
    	long lk = 0x1d0ab6aeb05fL^key;

        // The base extras are registered before NodeGridFeature.
        super.configureExtras(builder);

        register(builder, NodeGridFeature.class);
    }
    private static final long key = LongKey.combine(-6401514977589029422L, -3040789872585386963L, null).advance(192990561347046L);
}
