/*
 * An element of a model; count is a static counter that code may raise.
 */
package app.base;

public class ModelElement extends GraphElement {
    public static int count;

    public ModelElement(int id) {
        super(id);
    }
}
