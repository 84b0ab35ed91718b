/*
 * A router profile's handler that routes a whole path; RouterProfile keeps it in its pathRouter slot.
 */
package app.table;

public interface PathRouter {
}
