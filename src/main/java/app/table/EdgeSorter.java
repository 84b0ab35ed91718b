/*
 * A router profile's handler that orders edges; kept in the edgeSorter slot.
 */
package app.table;

public interface EdgeSorter {
}
