/*
 * Something a SortModel can sort: it has a name.
 */
package app.table;

public interface SortableItem {
    String getName();
}
