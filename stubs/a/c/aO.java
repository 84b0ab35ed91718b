/*
 * Stands in for the outside layout library's bounds helper a.c.aO: the box around the given nodes.
 */
package a.c;

import a.a.k;
import a.b.H;

import java.awt.geom.Rectangle2D;

public final class aO {
    private aO() {
    }

    public static Rectangle2D a(Y graph, k nodes) {
        Rectangle2D box = null;
        for (; nodes.a_4(); nodes.d()) {
            H node = graph.j_3(nodes.a_5());
            Rectangle2D own = new Rectangle2D.Double(node.d(), node.c(), node.b(), node.a_4());
            if (box == null) box = own; else box.add(own);
        }
        return box == null ? new Rectangle2D.Double() : box;
    }
}
