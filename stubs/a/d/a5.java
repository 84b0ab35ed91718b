/*
 * Stands in for the outside algorithm library's edge helper a.d.a5: a(graph) takes the self-loops
 * and every edge that joins two nodes joined already out of the graph and returns them.
 */
package a.d;

import a.a.D;
import a.a.n;
import app.base.ElementCursor;
import app.base.GraphElement;

import java.util.HashSet;
import java.util.Set;

public final class a5 {
    private a5() {
    }

    public static D a(n graph) {
        return a(graph, true);
    }

    /** The self-loops and repeated edges, taken out of the graph when remove holds. */
    static D a(n graph, boolean remove) {
        D found = new D();
        Set joined = new HashSet();
        for (ElementCursor ec = graph.edges(); ec.valid(); ec.next()) {
            GraphElement edge = ec.current();
            if (edge.source() == edge.target() || !joined.add(Set.of(edge.source(), edge.target()))) {
                found.add(edge);
                if (remove) graph.remove(edge);
            }
        }
        return found;
    }
}
