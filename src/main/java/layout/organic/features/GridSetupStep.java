/*
 * Finalizer step for NodeGridFeature. It builds a square Grid of the feature's grid size,
 * initializes it from the process graph, wraps it in a NodeGridProvider, and stores both in the
 * feature. It then adds the provider to the graph and puts a NodeSetupCallback under NODE_GRID_KEY
 * so NodeGridFeature.getNodeGrid can find the grid. Finally it registers a ProcessFinalizer on the
 * process context.
 */
package layout.organic.features;

import app.layout.organic.features.grid.Grid;
import app.layout.organic.features.grid.NodeGridProvider;

/**
 * Sets up the grid used by the <code>NodeGridFeature</code> and registers it
 * with the layout graph.
 */
class GridSetupStep implements StepCallback {

    private final NodeGridFeature feature;

    GridSetupStep(NodeGridFeature feature) {
        this.feature = feature;
    }

    public void apply(StepContext stepContext, ProcessContext processContext) {
        NodeGridFeature.setGrid(feature, new Grid(
                NodeGridFeature.getGridSize(feature),
                NodeGridFeature.getGridSize(feature),
                new GridCallback(this, processContext)));

        // Reads the grid back from the feature, so this must follow setGrid.
        NodeGridFeature.getGrid(feature).initialize(processContext.getGraph());
        NodeGridFeature.setNodeGrid(feature, new NodeGridProvider(NodeGridFeature.getGrid(feature)));

        processContext.getGraph().addDataProvider(NodeGridFeature.nodeGridOf(feature));
        // NodeGridFeature.getNodeGrid looks up this registration and throws IllegalStateException
        // without it.
        processContext.getGraph().putDataMap(NodeGridFeature.NODE_GRID_KEY, new NodeSetupCallback(this));
        processContext.addCallback(new ProcessFinalizer(this));
    }

    static NodeGridFeature featureOf(GridSetupStep gridSetupStep) {
        return gridSetupStep.feature;
    }
}
