/*
 * An edge of the routing view: a path from a source point through the bends of its RouteList to a
 * target point, routed under one RouterProfile at a time (the registry's default one at first).
 * It is the RoutingView host of its bends: indexAt finds the segment under a point on the path it
 * keeps, and invalidate drops that path so the next look-up sees the changed bends. All edges share
 * one RouterProfileRegistry.
 */
package app.table;

import app.geom.Point;

import java.awt.geom.Line2D;

public class ClassRegistry implements RoutingView {
	private static final RouterProfileRegistry registry = new RouterProfileRegistry();
	/** How far a point may lie from a segment for indexAt to find it. */
	static final double TOLERANCE = 3;

	private final Point source;
	private final Point target;
	private final RouteList bends = new RouteList();
	private RouterProfile profile = registry.getDefaultProfile();
	/** The path's points, from the source through the bends to the target; null until needed. */
	private double[] path;

	public ClassRegistry(Point source, Point target) {
		this.source = source;
		this.target = target;
	}

	public static RouterProfileRegistry getRegistry() {
		return registry;
	}

	static RouterProfile getProfile(ClassRegistry edge) {
		return edge.profile;
	}

	static void setProfile(ClassRegistry edge, RouterProfile profile) {
		edge.profile = profile;
	}

	public RouteList getRouteList() {
		return bends;
	}

	public void invalidate() {
		path = null;
	}

	public Bend createBend(double x, double y) {
		return new Bend(this, x, y);
	}

	/**
	 * Segment 0 leaves the source, segment i (1 to the number of bends) leaves the bend at list
	 * index i - 1; -1 when no segment passes within TOLERANCE.
	 */
	public int indexAt(double x, double y) {
		if(path == null) {
			path = new double[2 * bends.size() + 4];
			path[0] = source.getX();
			path[1] = source.getY();
			int i = 2;
			for(RouteList.Cell c = bends.firstCell(); c != null; c = c.next) {
				path[i++] = c.bend.x;
				path[i++] = c.bend.y;
			}
			path[i++] = target.getX();
			path[i] = target.getY();
		}
		for(int i = 0; i + 3 < path.length; i += 2)
			if(Line2D.ptSegDist(path[i], path[i + 1], path[i + 2], path[i + 3], x, y) <= TOLERANCE)
				return i / 2;
		return -1;
	}
}
