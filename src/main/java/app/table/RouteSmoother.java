/*
 * A router profile's handler that smooths a route; kept in the routeSmoother slot.
 */
package app.table;

public interface RouteSmoother {
}
