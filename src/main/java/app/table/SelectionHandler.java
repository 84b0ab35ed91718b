/*
 * A router profile's handler for selected paths and bends; kept in the selectionHandler slot.
 */
package app.table;

public interface SelectionHandler {
}
