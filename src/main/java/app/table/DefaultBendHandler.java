/*
 * Keeps bends in a RouteList and invalidates the host after each insert or removal, with
 * createBend building a Bend and handing placement to insertBend.
 */
package app.table;

public class DefaultBendHandler implements BendHandler {
	/**
	 * Always reports zero as the maximum number of bends.
	 */
	public int getMaxBends(RoutingView host) {
		return 0;
	}
	
	public Bend createBend(RoutingView host, RouteList list, 
			double x, double y, Bend insertAfter, int flags) {
		Bend bend = new Bend(host, x, y);
		insertBend(host, list, bend, insertAfter, flags);
		return bend;
	}
	
	public void insertBend(RoutingView host, RouteList list, 
			Bend bend, Bend insertAfter, int mode) {
		boolean singlePass = RoutingSettings.SINGLE_PASS;
		
		// mode 0 inserts before, any other mode inserts after
		if(mode == 0) {
			if(list.size() > 0 && insertAfter == list.firstBend()) {
				list.insertBefore(bend, list.firstCell());
				if(!singlePass) {
					host.invalidate();
					return;
				}
			}
			// Without SINGLE_PASS, mode 0 ends here. With it, execution falls through to the
			// insert-after code below as well.
			list.insertBefore(bend, list.cellOf(insertAfter));
			if(!singlePass) {
				host.invalidate();
				return;
			}
		}
		
		// if it is inserted after the last control point
		if(list.size() > 0 && insertAfter == list.lastBend()) {
			list.insertAfter(bend, list.lastCell());
			if(singlePass) list.insertAfter(bend, list.cellOf(insertAfter));
		}
		else
			list.insertAfter(bend, list.cellOf(insertAfter));
		
		host.invalidate();
	}
	
	public Bend findOrCreateBend(RoutingView host, RouteList list, double x, double y) {
		int idx = host.indexAt(x, y);
		// Index 0 (the segment leaving the source) puts the new bend first. An index from 1 to
		// size anchors it after the element one below it, so 2 inserts after element 1. Any other
		// index returns host.createBend, which this method does not add to the list.
		if(idx == 0) return createBend(host, list, x, y, list.firstBend(), 0);
		return idx > 0 && idx <= list.size() ? createBend(host, list, x, y, 
				(Bend)list.elementAt(--idx), 1) : host.createBend(x, y);
	}
	
	public void onBendMoved(RoutingView host, RouteList list, Bend control, 
			double x, double y) {
	}
	
	public Bend removeBend(RoutingView host, RouteList list, 
			Bend control) {
		// Returns the same bend it was given.
		list.remove(control);
		host.invalidate();
		return control;
	}
}
