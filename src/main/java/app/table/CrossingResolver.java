/*
 * A router profile's handler that resolves crossings of paths; kept in the crossingResolver slot.
 */
package app.table;

public interface CrossingResolver {
}
