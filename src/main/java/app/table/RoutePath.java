/*
 * A route path: it owns its path elements and knows, for each, the PortRoute that its source end
 * and its target end take (either may be null).
 */
package app.table;

import app.base.GraphElement;

import java.util.HashMap;
import java.util.Map;

public class RoutePath {
	final Map sources = new HashMap();
	final Map targets = new HashMap();

	/** A new element of this path, from the source route to the target route. */
	public GraphElement addElement(PortRoute source, PortRoute target) {
		GraphElement element = new GraphElement(sources.size());
		element.setOwner(this);
		sources.put(element, source);
		targets.put(element, target);
		return element;
	}
}
