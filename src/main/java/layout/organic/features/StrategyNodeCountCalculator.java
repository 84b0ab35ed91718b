/*
 * The node-count calculator of StrategySettings, the type its node-count accessors cast to. It
 * acts only while the settings' strategy options are enabled.
 */
package layout.organic.features;

class StrategyNodeCountCalculator extends NodeCountCalculator {

    private final StrategySettings settings;

    StrategyNodeCountCalculator(StrategySettings settings) {
        this.settings = settings;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        if (!StrategySettings.getStrategyOptions(settings).isEnabled()) return force;
        return super.computeForces(node, context, force);
    }
}
