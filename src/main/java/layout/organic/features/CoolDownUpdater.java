/*
 * Updater of CoolDownFeature: once the iterations are done it removes the map that CoolDownStep
 * registered under COOL_DOWN_FACTOR_KEY, which it did unless the feature's factor is zero.
 */
package layout.organic.features;

class CoolDownUpdater implements StepCallback {

    private final CoolDownFeature feature;

    CoolDownUpdater(CoolDownFeature feature) {
        this.feature = feature;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        if (CoolDownFeature.getFactor(feature) != 0) {
            processContext.getGraph().removeDataProvider(CoolDownFeature.COOL_DOWN_FACTOR_KEY);
        }
    }
}
