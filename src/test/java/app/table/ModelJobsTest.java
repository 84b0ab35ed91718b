/*
 * Checks small model pieces one at a time: sorting items by name, route lookup over a source map,
 * change notification, a queue of pending graph work and the painting of a selected icon; no state
 * is shared between tests.
 */
package app.table;

import static org.junit.Assert.*;

import app.base.ElementMap;
import app.base.GraphElement;
import app.base.ModelCursor;
import app.base.ModelElement;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ModelJobsTest {

    /**
     * A lambda can stand for a SortableItem because its only abstract method returns the name.
     */
    private static SortableItem item(String name) {
        return () -> name;
    }

    @Test
    public void sortModelSortsItemsByName() {
        SortModel model = new SortModel();
        for (String name : new String[] {"pear", "Apple", "banana"}) model.addItem(item(name));
        model.sort();
        List names = new ArrayList();
        for (Object o : model.getItems()) names.add(((SortableItem) o).getName());
        assertEquals(Arrays.asList("Apple", "banana", "pear"), names);
    }

    @Test
    public void routeFunctionFollowsTheRouteSourceWithinTheCursor() {
        ModelElement a = new ModelElement(1), b = new ModelElement(2), c = new ModelElement(3), outside = new ModelElement(4);
        ElementMap source = new ElementMap();
        // The map gives each element its source: c to b, b to a, a to outside. From c the chain
        // runs c, b, a and stops at outside, which the cursor does not hold, and comes back listed
        // from a down to c; an element outside the cursor gets an empty list.
        source.put(b, a);
        source.put(c, b);
        source.put(a, outside);
        RouteFunction routes = new RouteModel(source).createRouteFunction(new ModelCursor(Arrays.asList(a, b, c)));
        assertEquals(Arrays.asList(a, b, c), routes.valueOf(c));
        assertEquals(Arrays.asList(a), routes.valueOf(a));
        assertEquals(Arrays.asList(), routes.valueOf(outside));
    }

    @Test
    public void toggleNotifiesNewestListenerFirstAndOnlyOnChange() {
        ObservableToggle toggle = new ObservableToggle() { };
        List calls = new ArrayList();
        ChangeListener first = e -> calls.add("first");
        toggle.addChangeListener(first);
        toggle.addChangeListener(e -> calls.add("second"));
        // Only the first activate changes the state, so only it notifies, newest listener first.
        toggle.activate();
        toggle.activate();
        assertEquals(Arrays.asList("second", "first"), calls);
        // With first removed only second hears the deactivate; the repeated deactivate and
        // setEnabled(false) add no calls.
        toggle.removeChangeListener(first);
        toggle.deactivate();
        toggle.deactivate();
        toggle.setEnabled(false);
        assertEquals(Arrays.asList("second", "first", "second"), calls);
        assertFalse(toggle.isActive());
    }

    @Test
    public void processorHandlesUnvisitedOrDirtyElementsOneAtATime() {
        GraphElement n1 = new GraphElement(1), n2 = new GraphElement(2);
        GraphElement edge = new GraphElement(3, n1, n2), again = new GraphElement(4, n1, n2);
        again.setDirty(true);
        GraphProcessor processor = new GraphProcessor();
        NodeQueue queue = processor.queue(new ModelCursor(Arrays.asList(n1, edge, n2, again)));
        List processed = new ArrayList();
        // nextPending hands out one element per call and null when none is waiting; the drain
        // after the loop collects any element still waiting when the loop ends.
        while (!queue.hasPendingNodes()) {
            for (GraphElement e; (e = processor.nextPending()) != null; ) processed.add(e);
        }
        for (GraphElement e; (e = processor.nextPending()) != null; ) processed.add(e);
        // edge belongs to n1, visited already; again is dirty, so it is processed all the same
        assertEquals(Arrays.asList(n1, n2, again), processed);
        assertFalse(again.isDirty());
    }

    @Test
    public void processorWalkPausesWhileWorkIsPending() {
        GraphProcessor processor = new GraphProcessor();
        NodeQueue queue = processor.queue(new ModelCursor(Arrays.asList(new GraphElement(1), new GraphElement(2))));
        // The answer stays false when asked twice before anything is taken, and turns true once
        // nextPending has returned element 1.
        assertFalse(queue.hasPendingNodes());
        assertFalse(queue.hasPendingNodes());
        assertEquals(1, processor.nextPending().getId());
        assertTrue(queue.hasPendingNodes());
    }

    @Test
    public void toggleBoxPaintsAWhiteSquareWithABlackDotWhenSelected() {
        ToggleBox box = new ToggleBox("dot");
        box.setSelected(true);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        box.getSelectedIcon().paintIcon(box, image.getGraphics(), 0, 0);
        // Masking with 0xFFFFFF drops the alpha byte of getRGB; the pixel just inside the corner
        // is white, the centre is black, and so is the corner itself.
        assertEquals(0xFFFFFF, image.getRGB(1, 1) & 0xFFFFFF);
        assertEquals(0x000000, image.getRGB(8, 8) & 0xFFFFFF);
        assertEquals(0x000000, image.getRGB(0, 0) & 0xFFFFFF);
    }
}
