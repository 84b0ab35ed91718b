/*
 * A group of nodes, such as one connected component of a graph.
 */
package app.base;

import java.util.List;

public class NodeGroup {
    private final List nodes;

    public NodeGroup(List nodes) {
        this.nodes = nodes;
    }

    public NodeCursor getCursor() {
        return new NodeCursor(nodes);
    }

    public int size() {
        return nodes.size();
    }
}
