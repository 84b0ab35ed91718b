/*
 * The callback GridSetupStep adds to a run: at its end it files the nodes into the feature's grid
 * again by their final positions, and takes the feature's NodeGridProvider, which the step added
 * as a data provider, off the graph (the grid provider that GridFeatureUpdater added stays).
 */
package layout.organic.features;

class ProcessFinalizer implements StepCallback {

    private final GridSetupStep step;

    ProcessFinalizer(GridSetupStep step) {
        this.step = step;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        NodeGridFeature feature = GridSetupStep.featureOf(step);
        NodeGridFeature.getGrid(feature).assign();
        processContext.getGraph().removeDataProvider(NodeGridFeature.nodeGridOf(feature));
    }
}
