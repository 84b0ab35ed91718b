/*
 * Walks a model cursor's elements and hands each one to the owning GraphProcessor while that
 * processor has nothing pending.
 */
package app.table;

import app.base.ElementCursor;
import app.base.GraphElement;
import app.base.ModelCursor;

final class ProcessingQueueIterator implements NodeQueue {
    private final ElementCursor nodeIterator;
    private final GraphProcessor owner;

    ProcessingQueueIterator(GraphProcessor owner, ModelCursor graphCursor) {
        this.owner = owner;
        this.nodeIterator = graphCursor.elements();
        // Rewinds the cursor so the walk starts at its first element.
        this.nodeIterator.reset();
    }

    //在没有待处理元素时依次处理游标中的元素,返回游标是否已遍历完
    public boolean hasPendingNodes() {
        boolean flag = RoutingSettings.trace;
        boolean result;
        while (true) {
            if (this.nodeIterator.hasNext()) {
                result = this.owner.pending.isEmpty();
                if (flag) {
                    break;
                }
                // Checked before each element, so the walk stops as soon as processing queues
                // pending work, and resumes on the next call.
                if (result) {
                    GraphElement element = this.nodeIterator.current();

                    // An element is processed when its node is not yet marked visited, or when it
                    // is dirty even though visited.
                    if (!this.owner.visited.get(element.getNode().getId()) || element.isDirty()) {
                        this.owner.process(element);
                    }
                    this.nodeIterator.next();
                    if (!flag) {
                        continue;
                    }
                }
            }
            result = this.nodeIterator.hasNext();
            break;
        }

        return !result;
    }
}
