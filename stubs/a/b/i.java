/*
 * Stands in for the outside geometry library's point a.b.i: x (a), y (b) and the distance to
 * another point.
 */
package a.b;

public class i {
    private final double x;
    private final double y;

    public i(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double a() {
        return x;
    }

    public double b() {
        return y;
    }

    public double a(i other) {
        return Math.hypot(x - other.x, y - other.y);
    }
}
