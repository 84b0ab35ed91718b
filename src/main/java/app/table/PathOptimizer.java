/*
 * A router profile's handler that improves a routed path; kept in the pathOptimizer slot.
 */
package app.table;

public interface PathOptimizer {
}
