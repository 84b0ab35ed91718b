/*
 * A router profile's handler that places the labels of a path; kept in the labelPlacer slot.
 */
package app.table;

public interface LabelPlacer {
}
