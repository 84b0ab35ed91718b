/*
 * The steps and calculators DefaultSettings adds: the cool-down steps of its own CoolDownFeature
 * with factor FACTOR, a SpacingCalculator for spacing and a MaxDistanceCalculator for the max
 * parameter. Each getter hands out a new object.
 */
package layout.organic.features;

class DefaultOptions {

    static final double FACTOR = 0.02;

    private final CoolDownFeature coolDown = new CoolDownFeature(FACTOR);

    StepCallback getInitializer() {
        return new CoolDownStep(coolDown);
    }

    StepCallback getCompleter() {
        return new CoolDownCompleter();
    }

    StepCallback getUpdater() {
        return new CoolDownUpdater(coolDown);
    }

    ForceCalculator getSpacingParameter() {
        return new SpacingCalculator();
    }

    ForceCalculator getMaxParameter() {
        return new MaxDistanceCalculator();
    }
}
