/*
 * Stands in for the outside layout library's node spreader a.c.e.P: doLayout moves nodes whose
 * centres lie closer than the spacing apart until none do (ten rounds at most), in a direction
 * from the given random source when two share a spot.
 */
package a.c.e;

import a.a.E;
import a.a.J;
import a.c.Y;

import java.util.Random;

public class P {
    private final Random random;
    private final double spacing;

    public P(Random random, double spacing) {
        this.random = random;
        this.spacing = spacing;
    }

    public void doLayout(Y graph) {
        J[] nodes = new E(graph.o()).c_3();
        boolean moved = true;
        for (int round = 0; round < 10 && moved; round++) {
            moved = false;
            for (int n = 0; n < nodes.length; n++) {
                for (int m = n + 1; m < nodes.length; m++) {
                    double dx = graph.f_4(nodes[m]) - graph.f_4(nodes[n]);
                    double dy = graph.b(nodes[m]) - graph.b(nodes[n]);
                    double d = Math.hypot(dx, dy);
                    if (d >= spacing) continue;
                    double angle = d == 0 ? random.nextDouble() * 2 * Math.PI : Math.atan2(dy, dx);
                    double push = (spacing - d) / 2;
                    graph.b(nodes[m], Math.cos(angle) * push, Math.sin(angle) * push);
                    graph.b(nodes[n], -Math.cos(angle) * push, -Math.sin(angle) * push);
                    moved = true;
                }
            }
        }
    }
}
