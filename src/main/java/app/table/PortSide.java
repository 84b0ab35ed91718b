/*
 * Where on a node's bounds a port route leaves: dx and dy run from -1 to 1 across the bounds, from
 * the centre to the left or right edge and to the top or bottom edge. normalized moves a direction
 * out onto the edge of the bounds; adjust slides a side along its edge to an edge's own port.
 */
package app.table;

import app.geom.Point;

public final class PortSide {
	public static final PortSide TOP = new PortSide(0, -1);
	public static final PortSide BOTTOM = new PortSide(0, 1);
	public static final PortSide LEFT = new PortSide(-1, 0);
	public static final PortSide RIGHT = new PortSide(1, 0);

	final double dx;
	final double dy;

	public PortSide(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	/** The side in this direction from the centre, on the edge of the bounds; the centre stays. */
	public PortSide normalized() {
		double m = Math.max(Math.abs(dx), Math.abs(dy));
		return m == 0 ? this : new PortSide(dx / m, dy / m);
	}

	/**
	 * The side at the port (an offset from the centre of pc's bounds) along this side's edge: on
	 * the left or right edge the port gives dy, on the top or bottom one dx. No port keeps it.
	 */
	public PortSide adjust(PathPointCollector pc, Point port) {
		if(port == null) return this;
		return Math.abs(dx) >= Math.abs(dy) ? new PortSide(dx, port.getY() / (pc.bounds.height / 2))
				: new PortSide(port.getX() / (pc.bounds.width / 2), dy);
	}
}
