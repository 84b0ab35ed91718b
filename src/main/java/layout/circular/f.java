/*
 * The feature that holds OrganicCyclicLayouter's ring still in a force pass: its initializer gives
 * every node a damping factor under CoolDownFeature.COOL_DOWN_FACTOR_KEY, 0 for a peripheral node,
 * else the one the stage C left in the layouter's node map (1 when none), and its updater takes the
 * factors away again.
 */
package layout.circular;

import layout.organic.features.CoolDownFeature;
import layout.organic.features.GenericFeature;
import layout.organic.features.SettingsBuilder;

class f extends GenericFeature {
    private final OrganicCyclicLayouter layouter;

    f(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public void configure(SettingsBuilder builder) {
        super.configure(builder);
        builder.setInitializer((step, process) -> process.getGraph().putDataMap(CoolDownFeature.COOL_DOWN_FACTOR_KEY, this::factor));
        builder.setUpdater((step, process) -> process.getGraph().removeDataProvider(CoolDownFeature.COOL_DOWN_FACTOR_KEY));
    }

    private Object factor(Object node) {
        if (OrganicCyclicLayouter.getPeripheralMapOf(layouter).getBool(node)) return 0.0;
        a.a.i brakes = OrganicCyclicLayouter.getNodeMapOf(layouter);
        return brakes == null ? null : brakes.get(node);
    }
}
