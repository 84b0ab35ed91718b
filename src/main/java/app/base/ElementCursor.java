/*
 * Walks a fixed list of graph elements: current is valid until next passes the last one, and
 * reset goes back to the first.
 */
package app.base;

import java.util.List;

public class ElementCursor {
    private final List elements;
    private int index;

    public ElementCursor(List elements) {
        this.elements = elements;
    }

    public boolean valid() {
        return index < elements.size();
    }

    /** The same as valid: whether there is a current element. */
    public boolean hasNext() {
        return valid();
    }

    public GraphElement current() {
        return (GraphElement) elements.get(index);
    }

    public void next() {
        index++;
    }

    public void reset() {
        index = 0;
    }

    public int size() {
        return elements.size();
    }
}
