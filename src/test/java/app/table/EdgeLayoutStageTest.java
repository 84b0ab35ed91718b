/*
 * Tests the stage that OrthogonalRouter creates on a graph of node a at (0,0) and two neighbours,
 * all 40 by 40. A RoutePath stored under PATH_KEY gives ab and ac the shared route right at their
 * source, and routes to the left and top sides at their targets; the stage then sets each end
 * point from its route, its node and its port.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import app.base.ElementMap;
import app.base.GraphElement;
import app.geom.Point;
import app.layout.EdgeEndpoints;
import app.layout.LayoutGraph;
import app.layout.LayoutKeys;
import org.junit.Test;

public class EdgeLayoutStageTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final GraphElement a = graph.createNode(0, 0, 40, 40);
    private final GraphElement ab = graph.createEdge(a, graph.createNode(100, 0, 40, 40));
    private final GraphElement ac = graph.createEdge(a, graph.createNode(100, 100, 40, 40));
    private final PortRoute right = route(PortSide.RIGHT);

    public EdgeLayoutStageTest() {
        RoutePath path = new RoutePath();
        ElementMap map = graph.createElementMap();
        map.put(ab, path.addElement(right, route(PortSide.LEFT)));
        map.put(ac, path.addElement(right, route(PortSide.TOP)));
        graph.putDataMap(OrthogonalRouter.PATH_KEY, map);
    }

    private static PortRoute route(PortSide side) {
        PortRoute route = new PathPointCollector(null).getRoute(0);
        route.setSide(side);
        return route;
    }

    private void assertEnds(GraphElement edge, Point source, Point target) {
        EdgeEndpoints ends = graph.getEdgeEndpoints(edge);
        assertEquals(source, ends.getSourcePoint());
        assertEquals(target, ends.getTargetPoint());
    }

    @Test
    public void movesRoutedEndsToTheirPorts() {
        ElementMap routed = graph.createElementMap();
        routed.put(ab, Boolean.TRUE);
        graph.putDataMap(LayoutKeys.SOURCE_PORT_KEY, routed);
        new OrthogonalRouter(true).createStage().doLayout(graph);
        // Only ab is marked under SOURCE_PORT_KEY, so only its source moves to a's right side,
        // (40,20); ac's source stays at a's centre (20,20), while both targets go to the middle of
        // their route's side.
        assertEnds(ab, new Point(40, 20), new Point(100, 20));
        assertEnds(ac, new Point(20, 20), new Point(120, 100));
    }

    @Test
    public void edgesOfOneRouteShareAPoint() {
        // a direction is moved onto the side, then to the edge's port; the unmarked edge's point
        // replaces the marked one's
        right.setSide(new PortSide(0.5, 0));
        ab.setMarked(true);
        graph.setSourcePort(ab, new Point(0, -10));
        graph.setSourcePort(ac, new Point(0, 10));
        new OrthogonalRouter(false).createStage().doLayout(graph);
        // Both sources end at (40,30), the point that follows from ac's offset (0,10), not one
        // from ab's (0,-10).
        assertEnds(ab, new Point(40, 30), new Point(100, 20));
        assertEnds(ac, new Point(40, 30), new Point(120, 100));
    }
}
