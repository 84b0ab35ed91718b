/*
 * Computes each element's value through RouteModel.computeRoute, passing the owning model, its
 * route source, the stored cursor and that element.
 */
package app.table;

import app.base.ModelCursor;
import app.base.ModelElement;

class ModelRouteFunction extends RouteFunction {
	private final ModelCursor model;
	private final RouteModel owner;
	
	ModelRouteFunction(RouteModel model, ModelCursor cursor) {
		super(model);
		
		this.owner = model;
		this.model = cursor;
	}
	
	Object computeForElement(ModelElement element) {
		return RouteModel.computeRoute(owner, RouteModel
				.routeSource(owner), model, element);
	}
}
