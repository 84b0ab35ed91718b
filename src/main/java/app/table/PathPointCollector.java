/*
 * A node of the routing view: its frame (x, y, width, height), the bounds that its PortRoutes are
 * located on, and the RealizerConfiguration that draws it. The realizers may change the frame;
 * updateBounds then takes it over into the bounds, and notifyChanged counts the change so a view
 * knows to redraw. The realizer slot classes are loaded by name on first use and cached in the
 * static fields below. All nodes share one GenericRealizerRegistry.
 */
package app.table;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class PathPointCollector {
    static Class nodeRealizerClass;
    static Class labelRealizerClass;
    static Class edgeRealizerClass;
    static Class portRealizerClass;
    static Class bendRealizerClass;
    static Class arrowRealizerClass;
    static Class textRealizerClass;
    static Class decoratorClass;
    static Class groupRealizerClass;
    static Class selfLoopClass;
    static Class sizeRealizerClass;
    static Class bulkRealizerClass;
    static Class tagRealizerClass;
    static Class lockRealizerClass;
    static Class routeRealizerClass;
    static Class pinRealizerClass;
    static Class baseRealizerClass;

    private static final GenericRealizerRegistry registry = new GenericRealizerRegistry(new RegistryMarker());

    RealizerConfiguration configuration;
    double x;
    double y;
    double width;
    double height;
    final Rectangle2D.Double bounds = new Rectangle2D.Double();
    /** How many changes have been notified. */
    int changes;
    private final List routes = new ArrayList();

    public PathPointCollector(RealizerConfiguration configuration) {
        this.configuration = configuration;
    }

    public static GenericRealizerRegistry getRegistry() {
        return registry;
    }

    /** The route at this index, created with no side when the node has none there yet. */
    public PortRoute getRoute(int index) {
        while (routes.size() <= index) routes.add(new PortRoute(this));
        return (PortRoute) routes.get(index);
    }

    public void setBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        updateBounds();
    }

    void updateBounds() {
        bounds.setRect(x, y, width, height);
    }

    void notifyChanged() {
        changes++;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
