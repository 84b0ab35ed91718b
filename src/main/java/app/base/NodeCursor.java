/*
 * An ElementCursor over nodes.
 */
package app.base;

import java.util.List;

public class NodeCursor extends ElementCursor {
    public NodeCursor(List nodes) {
        super(nodes);
    }
}
