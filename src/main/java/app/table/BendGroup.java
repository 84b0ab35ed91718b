/*
 * The edge ends that share one PortRoute, and the one point they all get. A point set while only
 * marked edges are in the group may still be replaced; once an unmarked edge has joined, it stays.
 */
package app.table;

import app.base.GraphElement;
import app.geom.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BendGroup {
	private final List sourceEdges = new ArrayList();
	private final List targetEdges = new ArrayList();
	private Point point;
	private boolean fixed;

	boolean needsPoint() {
		return point == null;
	}

	boolean mayReplacePoint() {
		return !fixed;
	}

	Point getPoint() {
		return point;
	}

	void setPoint(Point point) {
		this.point = point;
	}

	void addSourceEdge(GraphElement edge) {
		sourceEdges.add(edge);
		fixed |= !edge.isMarked();
	}

	void addTargetEdge(GraphElement edge) {
		targetEdges.add(edge);
		fixed |= !edge.isMarked();
	}

	Iterator sourceEdges() {
		return sourceEdges.iterator();
	}

	Iterator targetEdges() {
		return targetEdges.iterator();
	}
}
