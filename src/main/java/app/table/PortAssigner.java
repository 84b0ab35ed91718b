/*
 * A router profile's handler that assigns ports to an edge; RouterProfileRegistry.applyProfile
 * attaches it to each edge the profile is applied to.
 */
package app.table;

public interface PortAssigner {
	public void attach(ClassRegistry edge);
}
