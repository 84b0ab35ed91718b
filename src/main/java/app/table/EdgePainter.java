/*
 * Paints a RoutePath onto a Graphics2D, with a separate overlay pass.
 */
package app.table;

import java.awt.Graphics2D;

public interface EdgePainter {
	public void paintEdge(Graphics2D g, RoutePath path);
	public void paintOverlay(Graphics2D g, RoutePath path);
}
