/*
 * A model's elements, handed out as a new ElementCursor on each call of elements.
 */
package app.base;

import java.util.List;

public class ModelCursor {
    private final List elements;

    public ModelCursor(List elements) {
        this.elements = elements;
    }

    public ElementCursor elements() {
        return new ElementCursor(elements);
    }
}
