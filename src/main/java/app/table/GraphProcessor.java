/*
 * Processes the elements of a model. process marks the element's node visited, clears the
 * element's dirty flag and queues the element as pending; the walk of a queue pauses while
 * anything is pending, and nextPending takes the pending elements out in order.
 */
package app.table;

import app.base.GraphElement;
import app.base.ModelCursor;

import java.util.BitSet;
import java.util.LinkedList;

public class GraphProcessor {
    final LinkedList pending = new LinkedList();
    final BitSet visited = new BitSet();

    /** A walk over the cursor's elements, from its first one. */
    public NodeQueue queue(ModelCursor cursor) {
        return new ProcessingQueueIterator(this, cursor);
    }

    void process(GraphElement element) {
        visited.set(element.getNode().getId());
        element.setDirty(false);
        pending.add(element);
    }

    /** Takes the oldest pending element, or null. */
    public GraphElement nextPending() {
        return (GraphElement) pending.poll();
    }
}
