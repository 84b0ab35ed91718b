/*
 * Sorts SortableItem objects by name alone, passing both names to TextComparer to do the text
 * comparison.
 */
package app.table;

import java.util.Comparator;

import app.util.TextComparer;

/**
 * {@link ItemComparator} compara dos {@link SortableItem}.
 */
class ItemComparator implements Comparator {
  private final SortModel sortModel;

  ItemComparator(SortModel sortModel) {
    this.sortModel = sortModel;
  }

  public int compare(Object o1, Object o2) {
    // Both arguments must be SortableItem instances, or the casts throw ClassCastException.
    SortableItem item1 = (SortableItem) o1;
    SortableItem item2 = (SortableItem) o2;
    return TextComparer.compare(item1.getName(), item2.getName());
  }
}
