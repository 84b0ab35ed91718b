/*
 * One route out of a PathPointCollector node: the side of the node it leaves by. locate gives the
 * route's point on the node's current bounds, and find the route that a path element's end takes.
 */
package app.table;

import app.base.GraphElement;
import app.geom.Point;

import java.awt.geom.Rectangle2D;

public class PortRoute {
	private final PathPointCollector owner;
	private PortSide side;

	PortRoute(PathPointCollector owner) {
		this.owner = owner;
	}

	public PortSide getSide() {
		return side;
	}

	public void setSide(PortSide side) {
		this.side = side;
	}

	/** The route that the source (or target) end of the path element takes, or null. */
	static PortRoute find(RoutePath path, GraphElement element, boolean source) {
		return (PortRoute) (source ? path.sources : path.targets).get(element);
	}

	static Point locate(PortRoute route) {
		Rectangle2D b = route.owner.bounds;
		return new Point(b.getCenterX() + route.side.dx * b.getWidth() / 2,
				b.getCenterY() + route.side.dy * b.getHeight() / 2);
	}
}
