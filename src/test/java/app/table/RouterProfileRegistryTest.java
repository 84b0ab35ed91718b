/*
 * Tests the shared registry from ClassRegistry.getRegistry: profiles map handler classes to
 * handlers, are registered under a name and are applied to an edge whose invalidate only counts
 * calls. The @After step removes "p" so a failing test cannot leave it registered.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.geom.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class RouterProfileRegistryTest {
    private final RouterProfileRegistry registry = ClassRegistry.getRegistry();
    private int invalidations;
    private final ClassRegistry edge = new ClassRegistry(new Point(0, 0), new Point(10, 0)) {
        public void invalidate() {
            invalidations++;
        }
    };

    @After
    public void removeProfile() {
        registry.removeProfile("p");
    }

    @Test
    public void registersAndAppliesProfiles() {
        List attached = new ArrayList();
        Map handlers = registry.createDefaultHandlers();
        // This PortAssigner records each argument, showing when applying the profile passes the
        // edge to it.
        handlers.put(PortAssigner.class, (PortAssigner) attached::add);
        registry.registerProfile("p", handlers);
        assertSame(handlers.get(BendHandler.class), registry.getHandler("p", BendHandler.class));
        // A class not used as a key gives null.
        assertNull(registry.getHandler("p", DefaultBendHandler.class));
        assertEquals(Collections.singleton("p"), registry.getProfileNames());

        registry.applyProfile(edge, "p");
        // A second application of the same profile neither passes the edge again nor invalidates
        // it.
        registry.applyProfile(edge, "p");
        assertEquals(List.of(edge), attached);
        assertEquals(1, invalidations);

        registry.removeProfile("p");
        assertTrue(registry.getProfileNames().isEmpty());
        try {
            registry.applyProfile(edge, "p");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void refusesMapsWithoutRequiredHandlers() {
        assertRefused(PathCalculator.class, "Need PathCalculator instance!");
        assertRefused(BendHandler.class, "Need BendHandler instance!");
        assertTrue(registry.getProfileNames().isEmpty());
    }

    /**
     * Drops one class from a fresh default map; registration must throw the given message and
     * store nothing, which the empty name set checked afterwards shows.
     */
    private void assertRefused(Class missing, String message) {
        Map handlers = registry.createDefaultHandlers();
        handlers.remove(missing);
        try {
            registry.registerProfile("p", handlers);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
