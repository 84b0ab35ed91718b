/*
 * A grid of cells of the given width and height (square when both are equal) that holds a graph's
 * nodes by their positions, which a DataMap gives per node as a Point. initialize takes the
 * graph's nodes and files them; assign files them again by their current positions, and until
 * then each node stays in the cell it was filed in. Cell (i, j) covers x from i * width and y from
 * j * height.
 */
package app.layout.organic.features.grid;

import app.base.DataMap;
import app.base.NodeCursor;
import app.geom.Point;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Grid {

    private final int cellWidth;
    private final int cellHeight;
    private final DataMap positions;
    private final List nodes = new ArrayList();
    /** Per cell, as a Point (i, j): its nodes. */
    private final Map cells = new HashMap();
    /** Per node: the cell it is filed in. */
    private final Map cellOfNode = new HashMap();

    public Grid(int cellWidth, int cellHeight, DataMap positions) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.positions = positions;
    }

    public void initialize(LayoutGraph graph) {
        nodes.clear();
        for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) nodes.add(nc.current());
        assign();
    }

    public void assign() {
        cells.clear();
        cellOfNode.clear();
        for (int i = 0; i < nodes.size(); i++) {
            Point p = (Point) positions.get(nodes.get(i));
            Point cell = new Point(Math.floor(p.getX() / cellWidth), Math.floor(p.getY() / cellHeight));
            cellOfNode.put(nodes.get(i), cell);
            ((List) cells.computeIfAbsent(cell, c -> new ArrayList())).add(nodes.get(i));
        }
    }

    /** The cell (i, j) the node is filed in, null for a node the grid does not hold. */
    public Point cellOf(Object node) {
        return (Point) cellOfNode.get(node);
    }

    /** The nodes filed in the cell, none for a cell without nodes. */
    public List getNodes(Point cell) {
        List result = (List) cells.get(cell);
        return result == null ? Collections.EMPTY_LIST : result;
    }
}
