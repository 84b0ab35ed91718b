/*
 * A router profile's handler that calculates a path's points; every profile needs one.
 */
package app.table;

public interface PathCalculator {
}
