/*
 * Finds and orders the ring of a laid-out graph: the nodes on the convex hull of the node centres,
 * counter-clockwise. doLayout flags them in the given node map and, unless told to keep the nodes
 * where they are, places them evenly on a circle around the centre, from the first one's angle on.
 * The circle's radius (getRadius) is the given one or, when derived, the ring nodes' mean distance
 * from the centre, and at least the given minimum.
 */
package layout.circular;

import a.c.Y;

import java.util.Arrays;
import java.util.Comparator;

class HullRingLayouter {
    private a.a.i flags;
    private a.b.i centre = new a.b.i(0, 0);
    private double minRadius;
    private double radius;
    private boolean keepPlaces;
    private boolean derived;
    private a.a.E ring = new a.a.E();
    private double result;

    /** The node map the ring nodes are flagged true in. */
    void setFlagMap(a.a.i flags) {
        this.flags = flags;
    }

    void setCenter(a.b.i centre) {
        this.centre = centre;
    }

    /** The least radius. */
    void setMinRadius(double minRadius) {
        this.minRadius = minRadius;
    }

    /** The radius, unless derived. */
    void setRadius(double radius) {
        this.radius = radius;
    }

    /** Whether the ring nodes stay where they are. */
    void setKeepPlaces(boolean keepPlaces) {
        this.keepPlaces = keepPlaces;
    }

    /** Whether the radius is the ring nodes' mean distance from the centre. */
    void setRadiusDerived(boolean derived) {
        this.derived = derived;
    }

    void doLayout(Y graph) {
        a.a.J[] nodes = new a.a.E(graph.o()).c_3();
        Arrays.sort(nodes, Comparator.comparingDouble(node -> graph.f_4((a.a.J) node)).thenComparingDouble(node -> graph.b((a.a.J) node)));
        // Andrew's monotone chain: the lower hull left to right, then the upper one back
        a.a.J[] hull = new a.a.J[2 * nodes.length];
        int h = 0;
        for (int n = 0; n < nodes.length; n++) {
            while (h >= 2 && turn(graph, hull[h - 2], hull[h - 1], nodes[n]) <= 0) h--;
            hull[h++] = nodes[n];
        }
        for (int n = nodes.length - 2, lower = h + 1; n >= 0; n--) {
            while (h >= lower && turn(graph, hull[h - 2], hull[h - 1], nodes[n]) <= 0) h--;
            hull[h++] = nodes[n];
        }
        ring = new a.a.E();
        double distances = 0;
        for (int n = 0; n < Math.min(Math.max(h - 1, 1), nodes.length); n++) {
            ring.add(hull[n]);
            distances += centre.a(graph.c(hull[n]));
            flags.a(hull[n], true);
        }
        result = Math.max(minRadius, derived ? distances / Math.max(1, ring.size()) : radius);
        if (keepPlaces || ring.isEmpty()) return;
        double start = Math.atan2(graph.b(ring.b_4()) - centre.b(), graph.f_4(ring.b_4()) - centre.a());
        int i = 0;
        for (a.a.k nc = ring.e_3(); nc.a_4(); nc.d()) {
            double angle = start + 2 * Math.PI * i++ / ring.size();
            graph.d(nc.a_5(), centre.a() + result * Math.cos(angle), centre.b() + result * Math.sin(angle));
        }
    }

    private static double turn(Y graph, a.a.J o, a.a.J p, a.a.J q) {
        return (graph.f_4(p) - graph.f_4(o)) * (graph.b(q) - graph.b(o)) - (graph.b(p) - graph.b(o)) * (graph.f_4(q) - graph.f_4(o));
    }

    a.a.E getRing() {
        return ring;
    }

    double getRadius() {
        return result;
    }
}
