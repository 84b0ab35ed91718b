/*
 * Stands in for the outside utility library's graph hider a.f.ar: a(nodes) takes nodes and their
 * edges out of the graph, j() puts everything it took out back in.
 */
package a.f;

import a.a.J;
import a.a.n;
import a.a.y;
import app.base.GraphElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ar {
    private final n graph;
    private final List hiddenNodes = new ArrayList();
    private final List hiddenEdges = new ArrayList();

    public ar(n graph) {
        this.graph = graph;
    }

    public void a(Collection nodes) {
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            J node = (J) it.next();
            for (y ec = node.l(); ec.a_4(); ec.d()) {
                hiddenEdges.add(ec.a());
                graph.remove(ec.a());
            }
            hiddenNodes.add(node);
            graph.remove(node);
        }
    }

    public void j() {
        for (Iterator it = hiddenNodes.iterator(); it.hasNext(); ) graph.add((GraphElement) it.next());
        for (Iterator it = hiddenEdges.iterator(); it.hasNext(); ) graph.add((GraphElement) it.next());
        hiddenNodes.clear();
        hiddenEdges.clear();
    }
}
