/*
 * A router profile's handler for the arrows at a path's ends; kept in the arrowHandler slot.
 */
package app.table;

public interface ArrowHandler {
}
