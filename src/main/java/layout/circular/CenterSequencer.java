/*
 * The sequencer with a centre: it orders a graph's nodes by their angle around its centre (the
 * origin unless set), from -pi on.
 */
package layout.circular;

import a.c.Y;
import a.d.U;

import java.util.Comparator;

class CenterSequencer implements U {
    private a.b.i centre = new a.b.i(0, 0);

    a.b.i getCenter() {
        return centre;
    }

    void setCenter(a.b.i centre) {
        this.centre = centre;
    }

    public a.a.k a(Y graph) {
        a.a.E nodes = new a.a.E(graph.o());
        a.f.P.a(nodes, Comparator.comparingDouble(node -> Math.atan2(graph.b((a.a.J) node) - centre.b(), graph.f_4((a.a.J) node) - centre.a())));
        return nodes.e_3();
    }
}
