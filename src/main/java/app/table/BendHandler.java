/*
 * Edits the bends of a RoutingView host kept in a RouteList: creates, inserts, finds and removes
 * them, and is told when one moves. Every router profile needs one.
 */
package app.table;

public interface BendHandler {
	public int getMaxBends(RoutingView host);
	public Bend createBend(RoutingView host, RouteList list, double x, double y, Bend insertAfter, int flags);
	public void insertBend(RoutingView host, RouteList list, Bend bend, Bend insertAfter, int mode);
	public Bend findOrCreateBend(RoutingView host, RouteList list, double x, double y);
	public void onBendMoved(RoutingView host, RouteList list, Bend control, double x, double y);
	public Bend removeBend(RoutingView host, RouteList list, Bend control);
}
