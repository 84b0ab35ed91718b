/*
 * Stands in for the outside graph library's list a.a.C: a doubly linked list of a.a.K cells, a
 * Collection, with a cursor (g) that its entries can be taken out through (a).
 */
package a.a;

import java.util.AbstractCollection;
import java.util.Iterator;

public class C extends AbstractCollection {
    K first;
    K last;
    private int size;

    public int size() {
        return size;
    }

    public boolean add(Object value) {
        insertAfter(value, last);
        return true;
    }

    /** Puts value after cell, or first when cell is null, and returns its new cell. */
    K insertAfter(Object value, K cell) {
        K added = new K(value);
        added.previous = cell;
        added.next = cell == null ? first : cell.next;
        if (added.next == null) last = added; else added.next.previous = added;
        if (cell == null) first = added; else cell.next = added;
        size++;
        return added;
    }

    /** The cell holding value, or null. */
    K cellOf(Object value) {
        for (K cell = first; cell != null; cell = cell.next) if (cell.value == value) return cell;
        return null;
    }

    /** Takes the cell out; the cell keeps its own links, so a cursor on it can go on. */
    void unlink(K cell) {
        if (cell.previous == null) first = cell.next; else cell.previous.next = cell.next;
        if (cell.next == null) last = cell.previous; else cell.next.previous = cell.previous;
        size--;
    }

    public boolean remove(Object value) {
        K cell = cellOf(value);
        if (cell != null) unlink(cell);
        return cell != null;
    }

    public void clear() {
        first = last = null;
        size = 0;
    }

    public Iterator iterator() {
        return new Iterator() {
            private K cell = first;

            public boolean hasNext() {
                return cell != null;
            }

            public Object next() {
                Object value = cell.value;
                cell = cell.next;
                return value;
            }
        };
    }

    /** A cursor on the first entry. */
    public z g() {
        return new z(first);
    }

    /** Takes the cursor's current entry out of the list. */
    public void a(z cursor) {
        unlink(cursor.cell);
    }
}
