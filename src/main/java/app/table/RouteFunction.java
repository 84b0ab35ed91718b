/*
 * Gives each element of a RouteModel its value, computed by the subclass.
 */
package app.table;

import app.base.ModelElement;

public abstract class RouteFunction {
    private final RouteModel model;

    RouteFunction(RouteModel model) {
        this.model = model;
    }

    abstract Object computeForElement(ModelElement element);

    public Object valueOf(ModelElement element) {
        return computeForElement(element);
    }
}
