/*
 * A router profile's handler that chooses which edges are routed; kept in the edgeFilter slot.
 */
package app.table;

public interface EdgeFilter {
}
