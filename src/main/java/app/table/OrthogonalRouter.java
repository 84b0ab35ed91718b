/*
 * The edge router's settings for its layout stage, EdgeLayoutStage: PATH_KEY names the graph's map
 * from each edge to its path element, hasHandles chooses the handle pass over the shared-route
 * pass, and shouldRoute tells from a SOURCE_PORT_KEY or TARGET_PORT_KEY map whether an end may move.
 */
package app.table;

import app.base.DataMap;
import app.base.GraphElement;
import app.layout.AbstractLayoutStage;

public class OrthogonalRouter {
	/** Per edge: the path element (a GraphElement owned by a RoutePath) that the edge follows. */
	public static final Object PATH_KEY = "OrthogonalRouter.PATH_KEY";

	private final boolean handles;

	public OrthogonalRouter(boolean handles) {
		this.handles = handles;
	}

	public boolean hasHandles() {
		return handles;
	}

	public AbstractLayoutStage createStage() {
		return new EdgeLayoutStage(this);
	}

	/** The configuration of the scratch PathPointCollector: the realizer registry's default one. */
	static RealizerConfiguration createCollectorSettings() {
		return PathPointCollector.getRegistry().getDefaultConfig();
	}

	/** Without a map every end may move; with one, only the ends it marks Boolean.TRUE. */
	static boolean shouldRoute(DataMap routed, GraphElement edge) {
		return routed == null || Boolean.TRUE.equals(routed.get(edge));
	}
}
