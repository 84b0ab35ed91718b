/*
 * The positions a NodeGridFeature's grid files the nodes by: for a graph node, its Node's current
 * position in the run, as an app.geom.Point.
 */
package layout.organic.features;

import app.base.DataMap;
import app.base.GraphElement;

class GridCallback implements DataMap {

    private final ProcessContext context;

    /** The set-up step only makes the grid; the positions come from context. */
    GridCallback(GridSetupStep step, ProcessContext context) {
        this.context = context;
    }

    public Object get(Object node) {
        Point p = context.getLayoutContext().getInfo((GraphElement) node).getNode().getPosition();
        return new app.geom.Point(p.getX(), p.getY());
    }
}
