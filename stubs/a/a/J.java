/*
 * Stands in for the outside graph library's node a.a.J, a GraphElement of an a.a.n: its edges, its
 * neighbours and its degree.
 */
package a.a;

import app.base.ElementCursor;
import app.base.GraphElement;

import java.util.ArrayList;
import java.util.List;

public class J extends GraphElement {
    private final n graph;

    J(n graph, int id) {
        super(id);
        this.graph = graph;
    }

    /** The edges at this node, a self-loop once. */
    public y l() {
        List edges = new ArrayList();
        for (ElementCursor ec = graph.edges(); ec.valid(); ec.next()) {
            if (ec.current().source() == this || ec.current().target() == this) edges.add(ec.current());
        }
        return new y(edges);
    }

    /** The node at the other end of each edge. */
    public k f() {
        List nodes = new ArrayList();
        for (y ec = l(); ec.a_4(); ec.d()) nodes.add(ec.a().b(this));
        return new k(nodes);
    }

    /** The degree: the number of edges at this node. */
    public int p() {
        return l().size();
    }
}
