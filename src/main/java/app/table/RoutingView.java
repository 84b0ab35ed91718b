/*
 * The host whose bends a BendHandler edits: it finds the segment under a point, creates free
 * bends, and is invalidated after each change of its bends.
 */
package app.table;

public interface RoutingView {
	/** The index of the segment under (x, y), or a negative number when there is none. */
	public int indexAt(double x, double y);
	/** A bend of this host at (x, y) that is in no list. */
	public Bend createBend(double x, double y);
	public void invalidate();
}
