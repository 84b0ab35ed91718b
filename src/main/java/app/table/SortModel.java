/*
 * Keeps SortableItems and sorts them by name with an ItemComparator.
 */
package app.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortModel {
    private final List items = new ArrayList();

    public void addItem(SortableItem item) {
        items.add(item);
    }

    public void sort() {
        Collections.sort(items, new ItemComparator(this));
    }

    /** The items in their current order, read-only. */
    public List getItems() {
        return Collections.unmodifiableList(items);
    }
}
