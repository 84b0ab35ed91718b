/*
 * Stands in for the outside realizer library's type a.e.jL, the lock realizer slot of a realizer
 * configuration: GenericRealizerRegistry applies it to a node before the node's bounds are updated.
 */
package a.e;

import app.table.PathPointCollector;

public interface jL {
    void apply(PathPointCollector node);
}
