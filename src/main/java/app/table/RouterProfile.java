/*
 * A named set of routing handlers, one slot per handler type. RouterProfileRegistry fills the
 * slots; a ClassRegistry edge is routed under one profile at a time.
 */
package app.table;

public final class RouterProfile {
	final String id;
	PathRouter pathRouter;
	PortSelector portSelector;
	SelectionHandler selectionHandler;
	PathOptimizer pathOptimizer;
	NodeHandler nodeHandler;
	PathCalculator pathCalculator;
	EdgeFilter edgeFilter;
	LabelPlacer labelPlacer;
	SpacingHandler spacingHandler;
	ObstacleHandler obstacleHandler;
	BendHandler bendHandler;
	CrossingResolver crossingResolver;
	EdgeSorter edgeSorter;
	PortAssigner portAssigner;
	RouteSmoother routeSmoother;
	ArrowHandler arrowHandler;

	RouterProfile(String id) {
		this.id = id;
	}
}
