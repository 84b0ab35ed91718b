/*
 * One bend of a RoutingView host: a point that its path passes through.
 */
package app.table;

public class Bend {
	final RoutingView host;
	final double x;
	final double y;

	public Bend(RoutingView host, double x, double y) {
		this.host = host;
		this.x = x;
		this.y = y;
	}
}
