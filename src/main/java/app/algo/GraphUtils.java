/*
 * Graph algorithms over a LayoutGraph.
 */
package app.algo;

import app.base.ElementCursor;
import app.base.GraphElement;
import app.base.NodeCursor;
import app.base.NodeGroup;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GraphUtils {
    private GraphUtils() {
    }

    /** The connected components of the graph, each a group of nodes, in the order of their first node. */
    public static NodeGroup[] nodeGroups(LayoutGraph graph) {
        // Union-find: each node starts as its own parent, a root that stands for one group.
        Map parent = new HashMap();
        for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) parent.put(nc.current(), nc.current());
        for (ElementCursor ec = graph.edges(); ec.valid(); ec.next()) {
            // Hangs the source's root under the target's root; for edges a-b then b-c, a points to
            // b and b to c, so a, b and c end in one group.
            parent.put(root(parent, ec.current().source()), root(parent, ec.current().target()));
        }
        // A LinkedHashMap keeps the groups in the order their first node is met in the node list.
        Map groups = new LinkedHashMap();
        for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) {
            Object root = root(parent, nc.current());
            List members = (List) groups.get(root);
            if (members == null) groups.put(root, members = new ArrayList());
            members.add(nc.current());
        }
        NodeGroup[] result = new NodeGroup[groups.size()];
        int i = 0;
        for (Object members : groups.values()) result[i++] = new NodeGroup((List) members);
        return result;
    }

    /**
     * Follows parent links until it reaches a node that is its own parent; no path is shortened,
     * so a chain of n links costs n steps.
     */
    private static GraphElement root(Map parent, GraphElement node) {
        GraphElement up = (GraphElement) parent.get(node);
        while (up != node) {
            node = up;
            up = (GraphElement) parent.get(node);
        }
        return node;
    }
}
