/*
 * Stands in for the outside layout library's scaling layouter a.c.p.d: a(graph) multiplies every
 * node's distance from a fixed point by the factor (g), the point being the centre of the nodes'
 * box, or the origin after h(false).
 */
package a.c.p;

import a.a.k;
import a.c.Y;
import a.c.aO;

import java.awt.geom.Rectangle2D;

public class d {
    private double factor = 1;
    private boolean aroundCentre = true;

    public void g(double factor) {
        this.factor = factor;
    }

    public void h(boolean aroundCentre) {
        this.aroundCentre = aroundCentre;
    }

    public void a(Y graph) {
        Rectangle2D box = aO.a(graph, graph.o());
        double cx = aroundCentre ? box.getCenterX() : 0;
        double cy = aroundCentre ? box.getCenterY() : 0;
        for (k nc = graph.o(); nc.a_4(); nc.d()) {
            graph.d(nc.a_5(), cx + (graph.f_4(nc.a_5()) - cx) * factor, cy + (graph.b(nc.a_5()) - cy) * factor);
        }
    }
}
