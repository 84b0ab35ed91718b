/*
 * Tests the shared registry from PathPointCollector.getRegistry, which keeps named maps from a
 * class to a value and applies them to a node, counting each real change. Because the registry is
 * shared, the @After step removes "c" so it cannot reach another test.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import a.e.gJ;
import a.e.jL;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class GenericRealizerRegistryTest {
    private final GenericRealizerRegistry registry = PathPointCollector.getRegistry();
    private final PathPointCollector node = new PathPointCollector(null);

    @After
    public void removeConfiguration() {
        registry.removeConfiguration("c");
    }

    @Test
    public void configuresNodes() {
        // The lambda adds 40 to its argument's width each time it runs, so the width counts the
        // applications.
        jL lock = n -> n.width += 40;
        Map options = registry.newMap();
        options.put(jL.class, lock);
        registry.addConfiguration("c", options);
        assertSame(lock, registry.getConfiguredValue("c", jL.class));
        assertNull(registry.getConfiguredValue("c", gJ.class));
        assertNull(registry.getConfiguredValue("x", jL.class));
        assertEquals(Collections.singleton("c"), registry.getConfigurationNames());

        // the lock realizer widens the node before its bounds are updated
        registry.setRealizer(node, "c");
        assertEquals(40, node.bounds.width, 0);
        assertEquals(1, node.changes);
        // Setting the same name again leaves the width and the change count as they were.
        registry.setRealizer(node, "c");
        assertEquals(1, node.changes);

        // The same map under a new name counts as a change, so the lambda runs again.
        GenericRealizerRegistry.applyConfiguration(node, "own", options);
        assertEquals("own", node.configuration.name);
        assertEquals(80, node.bounds.width, 0);
        assertEquals(2, node.changes);

        RealizerConfiguration config = node.configuration;
        try {
            // The unknown name throws before the node is touched, as the unchanged configuration
            // shows.
            registry.setRealizer(node, "x");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith("does not exist: \"x\""));
        }
        assertSame(config, node.configuration);

        registry.removeConfiguration("c");
        assertTrue(registry.getConfigurationNames().isEmpty());
    }
}
