/*
 * The extras of StrategySettings: the cool-down steps of DefaultOptions, with a
 * ScaledForceCalculator for spacing and a DisplacementCalculator for the max parameter.
 */
package layout.organic.features;

class ExtraOptions extends DefaultOptions {

    ForceCalculator getSpacingParameter() {
        return new ScaledForceCalculator();
    }

    ForceCalculator getMaxParameter() {
        return new DisplacementCalculator();
    }
}
