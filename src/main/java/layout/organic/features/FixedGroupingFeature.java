/*
 * Feature that, in configure, registers FixedGroupStyle and installs a FixedGroupCollector. It
 * builds one FixedGroupSetup from the builder, which serves both as initializer and as input to
 * the FixedGroupStep updater, so the two steps share that setup object.
 */
package layout.organic.features;

import app.table.LongKey;

public class FixedGroupingFeature extends GenericFeature {

    public static final Object FIXED_GROUP_KEY = "y.layout.organic.generic.FixedGroupingFeature.FIXED_GROUP_NODE_DP_KEY";

    public void configure(SettingsBuilder builder) {
    	long lk = 0x5224a3fdae09L^key;
        super.configure(builder);

        register(builder, FixedGroupStyle.class);
        builder.setCollector(new FixedGroupCollector());

        FixedGroupSetup setup = new FixedGroupSetup(builder);
        builder.setInitializer(setup);
        builder.setUpdater(new FixedGroupStep(this, setup));
    }

    private static final long key = LongKey.combine(2582744055281957337L, -7970909122606354028L, null).advance(158854087028007L);
}
