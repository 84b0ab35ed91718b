/*
 * The plain ForceVector: three coordinates in fields, zero unless given.
 */
package layout.organic.features;

/**
 * Gives the writable point used for positions and forces; set, clear and add all rewrite the same
 * three fields.
 */
public class DefaultPoint implements ForceVector {

    private double x;
    private double y;
    private double z;

    public DefaultPoint() {
    }

    public DefaultPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Writes this point minus other into result and leaves this point as it is, unless result is
     * this point: (5, 2, 0) minus (1, 1, 0) gives (4, 1, 0).
     */
    public void differenceTo(Point other, ForceVector result) {
        result.set(x - other.getX(), y - other.getY(), z - other.getZ());
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void clear() {
        set(0, 0, 0);
    }

    /**
     * Goes through set, so the sums replace all three coordinates at once.
     */
    public void add(Point other) {
        set(x + other.getX(), y + other.getY(), z + other.getZ());
    }
}
