/*
 * Initializer of NodeGridFeature: files the nodes into the cells of the feature's grid by their
 * positions after the finalizers and the initializers before it.
 */
package layout.organic.features;

class GridAssignmentStep implements StepCallback {

    private final NodeGridFeature feature;

    GridAssignmentStep(NodeGridFeature feature) {
        this.feature = feature;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        NodeGridFeature.getGrid(feature).assign();
    }
}
