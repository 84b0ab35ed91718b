/*
 * Stands in for the outside algorithm library's tree tests a.d.aY: a(graph) tells whether the
 * graph is a directed tree, connected with one edge fewer than nodes and no node entered twice.
 */
package a.d;

import a.a.n;
import app.algo.GraphUtils;
import app.base.ElementCursor;

import java.util.HashSet;
import java.util.Set;

public final class aY {
    private aY() {
    }

    public static boolean a(n graph) {
        Set entered = new HashSet();
        for (ElementCursor ec = graph.edges(); ec.valid(); ec.next()) {
            if (!entered.add(ec.current().target())) return false;
        }
        return graph.edgeCount() == graph.getNodeCount() - 1 && GraphUtils.nodeGroups(graph).length == 1;
    }
}
