/*
 * Stands in for the outside geometry library's rectangle a.b.I: x (d), y (c), width (b) and
 * height (a_4).
 */
package a.b;

public class I {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public I(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double d() {
        return x;
    }

    public double c() {
        return y;
    }

    public double b() {
        return width;
    }

    public double a_4() {
        return height;
    }
}
