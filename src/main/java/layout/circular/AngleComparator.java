/*
 * Orders nodes by their angle around the origin, counted counter-clockwise from the direction of
 * the layouter's current first ring node (from the x axis while it has none), so that a new ring
 * order starts where the old one did.
 */
package layout.circular;

import a.c.Y;

import java.util.Comparator;

class AngleComparator implements Comparator {
    private final Y graph;
    private final double start;

    AngleComparator(OrganicCyclicLayouter layouter, Y graph) {
        this.graph = graph;
        a.a.E ring = OrganicCyclicLayouter.getLayoutNodesOf(layouter);
        start = ring.isEmpty() ? 0 : Math.atan2(graph.b(ring.b_4()), graph.f_4(ring.b_4()));
    }

    public int compare(Object p, Object q) {
        return Double.compare(angle((a.a.J) p), angle((a.a.J) q));
    }

    private double angle(a.a.J node) {
        double angle = Math.atan2(graph.b(node), graph.f_4(node)) - start;
        return angle < 0 ? angle + 2 * Math.PI : angle;
    }
}
