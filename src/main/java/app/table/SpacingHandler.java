/*
 * A router profile's handler for the spacing between paths; kept in the spacingHandler slot.
 */
package app.table;

public interface SpacingHandler {
}
