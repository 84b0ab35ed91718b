/*
 * Example: lays out a ring of twelve nodes with four chords with OrganicCyclicLayouter and prints
 * where each node went, and whether it is on the outer circle.
 */
package layout.circular;

import a.c.Y;

public class CircularExample {
    public static void main(String[] args) {
        Y graph = new Y();
        a.a.J[] nodes = new a.a.J[12];
        for (int i = 0; i < nodes.length; i++) nodes[i] = graph.createNode(0, 0, 30, 30);
        for (int i = 0; i < nodes.length; i++) graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
        for (int i = 0; i < nodes.length; i += 3) graph.createEdge(nodes[i], nodes[(i + 6) % nodes.length]);
        OrganicCyclicLayouter layouter = new OrganicCyclicLayouter();
        layouter.doLayout(graph);
        for (a.a.k nc = graph.o(); nc.a_4(); nc.d()) {
            System.out.printf("%s at (%.1f, %.1f)%s%n", nc.a_5(), graph.f_4(nc.a_5()), graph.b(nc.a_5()),
                    layouter.getLayoutNodes().contains(nc.a_5()) ? " on the circle" : " inside");
        }
    }
}
