/*
 * A node's box: its upper left corner and its size.
 */
package app.layout;

/**
 * LayoutGraph keeps one per node and returns that object, so changes here show in later
 * getNodeBounds calls.
 */
public class NodeBounds {
    private double x;
    private double y;
    private double width;
    private double height;

    public NodeBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * The centre lies half the size from the corner: x 10 and width 30 give 25.
     */
    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Moves the corner so the centre lands at (x, y) with the size kept; setCenter(25, 25) on a 30
     * x 30 box puts the corner at (10, 10).
     */
    public void setCenter(double x, double y) {
        setLocation(x - width / 2, y - height / 2);
    }

    /**
     * Keeps the upper left corner, so the centre moves; call setCenter afterwards to keep a
     * centre.
     */
    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
