/*
 * Tests DefaultBendHandler on an edge from (0,0) to (100,50) whose invalidate is overridden to
 * count calls and still run the inherited one, so each test can tell which edits of the route list
 * invalidate the edge.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.Point;
import org.junit.Test;

public class DefaultBendHandlerTest {
    private int invalidations;
    private final ClassRegistry edge = new ClassRegistry(new Point(0, 0), new Point(100, 50)) {
        public void invalidate() {
            invalidations++;
            super.invalidate();
        }
    };
    private final RouteList list = edge.getRouteList();
    private final DefaultBendHandler handler = new DefaultBendHandler();

    private void assertBends(Bend... bends) {
        assertEquals(bends.length, list.size());
        for (int i = 0; i < bends.length; i++) assertSame(bends[i], list.elementAt(i));
    }

    @Test
    public void editsBendsAndInvalidatesTheEdge() {
        // The last argument places the new bend after the reference bend when 1 and before it when
        // 0, which is how the order first, a, b, c comes about; each creation invalidates once,
        // four in all.
        Bend a = handler.createBend(edge, list, 50, 0, null, 1);
        Bend c = handler.createBend(edge, list, 50, 50, a, 1);
        Bend b = handler.createBend(edge, list, 50, 25, c, 0);
        Bend first = handler.createBend(edge, list, 20, 0, a, 0);
        assertBends(first, a, b, c);
        assertEquals(4, invalidations);

        // the path runs (0,0) (20,0) (50,0) (50,25) (50,50) (100,50)
        Bend d = handler.findOrCreateBend(edge, list, 50, 40);
        assertBends(first, a, b, d, c);
        // (80,10) lies on no segment, so the bend returned has the edge as host but is not added,
        // and the count stays at 5.
        Bend free = handler.findOrCreateBend(edge, list, 80, 10);
        assertBends(first, a, b, d, c);
        assertSame(edge, free.host);
        assertEquals(5, invalidations);
        Bend start = handler.findOrCreateBend(edge, list, 10, 0);
        assertBends(start, first, a, b, d, c);
        assertEquals(6, invalidations);

        assertSame(b, handler.removeBend(edge, list, b));
        assertBends(start, first, a, d, c);
        assertEquals(7, invalidations);
    }

    @Test
    public void findOrCreateBendAddsTheFirstBendToAStraightEdge() {
        ClassRegistry straight = new ClassRegistry(new Point(0, 0), new Point(100, 0));
        RouteList bends = straight.getRouteList();
        Bend bend = handler.findOrCreateBend(straight, bends, 50, 0);
        assertEquals(1, bends.size());
        assertSame(bend, bends.firstBend());
    }
}
