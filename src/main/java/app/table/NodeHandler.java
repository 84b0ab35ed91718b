/*
 * A router profile's handler for the nodes that paths run between; kept in the nodeHandler slot.
 */
package app.table;

public interface NodeHandler {
}
