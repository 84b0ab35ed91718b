/*
 * A router profile's handler for the obstacles a path must avoid; kept in the obstacleHandler slot.
 */
package app.table;

public interface ObstacleHandler {
}
