/*
 * Stands in for the outside geometry library's node box a.b.H, an a.b.I.
 */
package a.b;

public class H extends I {
    public H(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
