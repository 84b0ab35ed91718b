/*
 * Update step for a NodeGridFeature. It takes the grid provider that GridSetupStep stored in the
 * feature and adds it to the process graph as a grid provider. It then removes the graph's data
 * provider under NODE_GRID_KEY.
 */
package layout.organic.features;

import app.layout.LayoutGraph;

/**
 * Detaches the node grid of a {@link NodeGridFeature} from the layout graph.
 */
class GridFeatureUpdater implements StepCallback {

	private final NodeGridFeature feature;

	GridFeatureUpdater(NodeGridFeature feature) {
		this.feature = feature;
	}

	public void apply(StepContext stepContext, ProcessContext processContext) {
		LayoutGraph graph = processContext.getGraph();
		graph.addGridProvider(NodeGridFeature.nodeGridOf(feature));
		graph.removeDataProvider(NodeGridFeature.NODE_GRID_KEY);
	}

}
