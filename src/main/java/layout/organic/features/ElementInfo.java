/*
 * What a run knows of one graph node: its Node and the Nodes joined to it by an edge.
 */
package layout.organic.features;

import java.util.ArrayList;
import java.util.List;

public class ElementInfo {

    private final Node node;
    private final List neighbors = new ArrayList();

    ElementInfo(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    /** The Nodes joined to this one by an edge, once per edge. */
    public List getNeighbors() {
        return neighbors;
    }
}
