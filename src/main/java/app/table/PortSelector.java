/*
 * A router profile's handler that selects the port an edge end uses; kept in the portSelector slot.
 */
package app.table;

public interface PortSelector {
}
