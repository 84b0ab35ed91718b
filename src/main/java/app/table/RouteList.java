/*
 * The bends of a path in order, kept in a doubly linked list of cells. A bend is inserted before or
 * after a cell; with no cell, insertBefore appends it and insertAfter puts it first.
 */
package app.table;

public class RouteList {
	/** One place in the list, holding one bend. */
	public static final class Cell {
		final Bend bend;
		Cell prev;
		Cell next;

		Cell(Bend bend) {
			this.bend = bend;
		}
	}

	private Cell first;
	private Cell last;
	private int size;

	public int size() {
		return size;
	}

	public Cell firstCell() {
		return first;
	}

	public Cell lastCell() {
		return last;
	}

	public Bend firstBend() {
		return first == null ? null : first.bend;
	}

	public Bend lastBend() {
		return last == null ? null : last.bend;
	}

	/** The cell that holds the bend, or null when the bend is not in the list. */
	public Cell cellOf(Bend bend) {
		for(Cell c = first; c != null; c = c.next)
			if(c.bend == bend) return c;
		return null;
	}

	public Object elementAt(int index) {
		Cell c = first;
		while(index-- > 0) c = c.next;
		return c.bend;
	}

	public Cell insertBefore(Bend bend, Cell ref) {
		return ref == null ? link(bend, last, null) : link(bend, ref.prev, ref);
	}

	public Cell insertAfter(Bend bend, Cell ref) {
		return ref == null ? link(bend, null, first) : link(bend, ref, ref.next);
	}

	private Cell link(Bend bend, Cell prev, Cell next) {
		Cell c = new Cell(bend);
		c.prev = prev;
		c.next = next;
		if(prev == null) first = c; else prev.next = c;
		if(next == null) last = c; else next.prev = c;
		size++;
		return c;
	}

	/** Removes the bend's cell; a bend that is not in the list changes nothing. */
	public void remove(Bend bend) {
		Cell c = cellOf(bend);
		if(c == null) return;
		if(c.prev == null) first = c.next; else c.prev.next = c.next;
		if(c.next == null) last = c.prev; else c.next.prev = c.prev;
		size--;
	}
}
