/*
 * A walk over elements that feeds a processor; hasPendingNodes goes on with the walk and tells
 * whether it has reached its end.
 */
package app.table;

public interface NodeQueue {
    boolean hasPendingNodes();
}
