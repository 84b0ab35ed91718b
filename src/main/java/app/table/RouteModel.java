/*
 * Elements with routes. The route source maps each element to the element its route comes from
 * (none at a start). An element's route is the list of elements from its start to itself, walked
 * back through the route source among the elements of a model cursor.
 */
package app.table;

import app.base.DataMap;
import app.base.ElementCursor;
import app.base.ModelCursor;
import app.base.ModelElement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteModel {
    private final DataMap routeSource;

    public RouteModel(DataMap routeSource) {
        this.routeSource = routeSource;
    }

    /** A function giving the route of each element among the cursor's elements. */
    public RouteFunction createRouteFunction(ModelCursor cursor) {
        return new ModelRouteFunction(this, cursor);
    }

    static DataMap routeSource(RouteModel model) {
        return model.routeSource;
    }

    /** The route ends at element; it starts where the source gives no element, or one outside the cursor. */
    static Object computeRoute(RouteModel model, DataMap source, ModelCursor cursor, ModelElement element) {
        List members = new ArrayList();
        for (ElementCursor ec = cursor.elements(); ec.valid(); ec.next()) members.add(ec.current());
        LinkedList route = new LinkedList();
        for (Object e = element; e != null && members.contains(e) && !route.contains(e); e = source.get(e)) {
            route.addFirst(e);
        }
        return route;
    }
}
