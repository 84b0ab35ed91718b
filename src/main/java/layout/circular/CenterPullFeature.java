/*
 * A feature of OrganicCyclicLayouter's force passes: a weak pull of every node toward the
 * origin, the ring's centre, so that free nodes without edges stay inside rather than drift out to
 * the band.
 */
package layout.circular;

import layout.organic.features.GenericFeature;
import layout.organic.features.Parameter;
import layout.organic.features.SettingsBuilder;

class CenterPullFeature extends GenericFeature {
    public void configure(SettingsBuilder builder) {
        super.configure(builder);
        builder.addParameter(new Parameter((node, context, force) -> {
            force.set(-node.getPosition().getX(), -node.getPosition().getY(), 0);
            return force;
        }, Parameter.NUMERIC, 0, 1, 0.05));
    }
}
