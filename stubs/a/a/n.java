/*
 * Stands in for the outside graph library's graph a.a.n, over the own LayoutGraph: its nodes are
 * a.a.J and its edges a.a.B; it makes and drops node maps, finds data providers by key and takes
 * back edges taken out of it.
 */
package a.a;

import app.base.GraphElement;
import app.base.NodeCursor;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.List;

public class n extends LayoutGraph {
    private int ids;

    public J createNode(double x, double y, double width, double height) {
        J node = new J(this, ids++);
        add(node);
        getNodeBounds(node).setLocation(x, y);
        getNodeBounds(node).setSize(width, height);
        return node;
    }

    public B createEdge(GraphElement source, GraphElement target) {
        B edge = new B(ids++, (J) source, (J) target);
        add(edge);
        return edge;
    }

    /** The number of nodes. */
    public int i() {
        return getNodeCount();
    }

    /** A cursor over the nodes. */
    public k o() {
        List nodes = new ArrayList();
        for (NodeCursor nc = nodes(); nc.valid(); nc.next()) nodes.add(nc.current());
        return new k(nodes);
    }

    /** A new, empty node map. */
    public i q() {
        return new i();
    }

    /** Drops a node map made by q: its values are gone. */
    public void a(i map) {
        map.values.clear();
    }

    /** The data provider under the key, or null. */
    public g b(Object key) {
        return (g) getDataProvider(key);
    }

    /** Puts an edge taken out of the graph back in. */
    public void d(B edge) {
        add(edge);
    }
}
