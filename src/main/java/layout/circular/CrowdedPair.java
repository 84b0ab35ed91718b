/*
 * A crowded pair of nodes of layoutWithSpacing: isCrowded(spacing) tells whether their boxes still
 * come closer to each other than the spacing.
 */
package layout.circular;

import a.b.H;
import a.c.Y;

class CrowdedPair {
    private final Y graph;
    private final a.a.J first;
    private final a.a.J second;

    CrowdedPair(Y graph, a.a.J first, a.a.J second) {
        this.graph = graph;
        this.first = first;
        this.second = second;
    }

    boolean isCrowded(double spacing) {
        H p = graph.j_3(first);
        H q = graph.j_3(second);
        return Math.abs(graph.f_4(first) - graph.f_4(second)) < (p.b() + q.b()) / 2 + spacing
                && Math.abs(graph.b(first) - graph.b(second)) < (p.a_4() + q.a_4()) / 2 + spacing;
    }
}
