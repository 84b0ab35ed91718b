/*
 * What StrategySettings adds: enabled parameters, the cool-down step of a CoolDownFeature with
 * DefaultOptions.FACTOR, the grid set-up step of a NodeGridFeature, and a SpacingCalculator,
 * MaxNodesCalculator and MaxDistanceCalculator for spacing, min and max spacing. Each getter hands
 * out a new object.
 */
package layout.organic.features;

class StrategyOptions {

    boolean isEnabled() {
        return true;
    }

    StepCallback getCoolDownCallback() {
        return new CoolDownStep(new CoolDownFeature(DefaultOptions.FACTOR));
    }

    StepCallback getGridCallback() {
        return new GridSetupStep(new NodeGridFeature());
    }

    ForceCalculator getSpacing() {
        return new SpacingCalculator();
    }

    ForceCalculator getMinSpacing() {
        return new MaxNodesCalculator();
    }

    ForceCalculator getMaxSpacing() {
        return new MaxDistanceCalculator();
    }
}
