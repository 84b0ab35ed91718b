/*
 * The circle layouter that OrganicCyclicLayouter extends: it places nodes evenly on a circle around
 * the origin, from a start angle (setStartAngle) on. layout(nodes, minRadius) takes the radius that
 * their sizes and the spacing need, at least minRadius, and returns it; relayout(nodes, minRadius)
 * takes that radius too, or the one the farthest of them reaches already where that is larger. It
 * keeps the values its subclass reads: the spacing (30), the preferred radius, the from-sketch and
 * fixed-size modes and the sequencer, and, from the graph, the circumference all nodes need and the
 * largest node size.
 */
package layout.circular;

import a.c.Y;
import a.d.U;

class CircleLayouter {
    /** A flag that stays 0. */
    static int F;
    Y graph;
    private double startAngle;
    private final double spacing = 30;
    private double preferredRadius;
    private boolean fromSketch;
    private boolean fixedSize;
    private U sequencer;

    /** Lays out the graph's nodes: runs layout(nodes, 0). */
    public void doLayout(Y graph) {
        this.graph = graph;
        layout(graph.o(), 0);
    }

    Y getGraph() {
        return graph;
    }

    /** Sets the angle of the first node. */
    void setStartAngle(double angle) {
        startAngle = angle;
    }

    double layout(a.a.k nodes, double minRadius) {
        double radius = radius(nodes, minRadius);
        place(nodes, radius);
        return radius;
    }

    void relayout(a.a.k nodes, double minRadius) {
        double radius = radius(nodes, minRadius);
        for (nodes.h(); nodes.a_4(); nodes.d()) radius = Math.max(radius, Math.hypot(graph.f_4(nodes.a_5()), graph.b(nodes.a_5())));
        place(nodes, radius);
    }

    /**
     * The radius the nodes need on the circle, at least minRadius: that of their sizes plus a spacing
     * each, and one at which the even step along the circle parts every two neighbours by their half
     * sizes plus the spacing.
     */
    private double radius(a.a.k nodes, double minRadius) {
        double circumference = 0;
        double step = 0;
        a.a.J first = null;
        a.a.J last = null;
        for (nodes.h(); nodes.a_4(); nodes.d()) {
            circumference += size(nodes.a_5()) + spacing;
            if (last == null) first = nodes.a_5();
            else step = Math.max(step, (size(last) + size(nodes.a_5())) / 2 + spacing);
            last = nodes.a_5();
        }
        if (last != null) step = Math.max(step, (size(last) + size(first)) / 2 + spacing);
        return Math.max(minRadius, Math.max(circumference, step * nodes.i()) / (2 * Math.PI));
    }

    private void place(a.a.k nodes, double radius) {
        int i = 0;
        for (nodes.h(); nodes.a_4(); nodes.d()) {
            double angle = startAngle + 2 * Math.PI * i++ / nodes.i();
            graph.d(nodes.a_5(), radius * Math.cos(angle), radius * Math.sin(angle));
        }
    }

    private double size(a.a.J node) {
        return Math.max(graph.j_3(node).b(), graph.j_3(node).a_4());
    }

    /** The circumference all nodes of the graph need: their sizes plus a spacing each. */
    double getCircumference() {
        double circumference = 0;
        for (a.a.k nc = graph.o(); nc.a_4(); nc.d()) circumference += size(nc.a_5()) + spacing;
        return circumference;
    }

    /** The preferred radius: as set, else the radius of getCircumference(). */
    double getPreferredRadius() {
        return preferredRadius > 0 ? preferredRadius : getCircumference() / (2 * Math.PI);
    }

    double getSpacing() {
        return spacing;
    }

    /** The largest width or height of a node of the graph. */
    double getMaxNodeSize() {
        double largest = 0;
        for (a.a.k nc = graph.o(); nc.a_4(); nc.d()) largest = Math.max(largest, size(nc.a_5()));
        return largest;
    }

    boolean isFromSketch() {
        return fromSketch;
    }

    boolean isFixedSize() {
        return fixedSize;
    }

    U getSequencer() {
        return sequencer;
    }

    public void setPreferredRadius(double radius) {
        preferredRadius = radius;
    }

    /** Whether the ring is taken from the nodes' current places (with a CenterSequencer). */
    public void setFromSketch(boolean fromSketch) {
        this.fromSketch = fromSketch;
    }

    /** Whether the radius is held to the one the nodes need. */
    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    public void setSequencer(U sequencer) {
        this.sequencer = sequencer;
    }
}
