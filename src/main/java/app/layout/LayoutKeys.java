/*
 * Keys of the data maps that layout stages read from a LayoutGraph.
 */
package app.layout;

public final class LayoutKeys {
    /** Per edge: Boolean.TRUE lets a stage move the edge's source end. */
    public static final Object SOURCE_PORT_KEY = "LayoutKeys.SOURCE_PORT_KEY";
    /** Per edge: Boolean.TRUE lets a stage move the edge's target end. */
    public static final Object TARGET_PORT_KEY = "LayoutKeys.TARGET_PORT_KEY";

    private LayoutKeys() {
    }
}
