/*
 * A point or vector of the organic layout, with x, y and z coordinates; differenceTo writes this
 * point minus another into a ForceVector.
 */
package layout.organic.features;

public interface Point {

    double getX();

    double getY();

    double getZ();

    /** Stores this point minus the other one in result. */
    void differenceTo(Point other, ForceVector result);
}
