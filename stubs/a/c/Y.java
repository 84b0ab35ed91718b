/*
 * Stands in for the outside layout library's layout graph a.c.Y, an a.a.n: each node's centre
 * (f_4 x, b y, c as a point), moving it (d to a spot, b by an offset) and its box (j_3).
 */
package a.c;

import a.a.J;
import a.a.n;
import a.b.H;
import a.b.i;
import app.layout.NodeBounds;

public class Y extends n {
    public double f_4(J node) {
        return getNodeBounds(node).getCenterX();
    }

    public double b(J node) {
        return getNodeBounds(node).getCenterY();
    }

    public i c(J node) {
        return new i(f_4(node), b(node));
    }

    public void d(J node, double x, double y) {
        getNodeBounds(node).setCenter(x, y);
    }

    public void b(J node, double dx, double dy) {
        d(node, f_4(node) + dx, b(node) + dy);
    }

    public H j_3(J node) {
        NodeBounds box = getNodeBounds(node);
        return new H(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }
}
