/*
 * A Grid as a DataMap: for a node, the nodes filed in the same cell (itself included), none for a
 * node the grid does not hold.
 */
package app.layout.organic.features.grid;

import app.base.DataMap;

import java.util.Collections;

public class NodeGridProvider implements DataMap {

    private final Grid grid;

    public NodeGridProvider(Grid grid) {
        this.grid = grid;
    }

    public Object get(Object node) {
        return grid.cellOf(node) == null ? Collections.EMPTY_LIST : grid.getNodes(grid.cellOf(node));
    }
}
