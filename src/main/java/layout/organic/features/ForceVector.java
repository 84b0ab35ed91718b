/*
 * A point that can be written: the storage a force calculator puts its result in.
 */
package layout.organic.features;

public interface ForceVector extends Point {

    void set(double x, double y, double z);

    void setX(double x);

    void setY(double y);

    void setZ(double z);

    /** Sets all coordinates to zero. */
    void clear();

    /** Adds the other point's coordinates to this one's. */
    void add(Point other);
}
