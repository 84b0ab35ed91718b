/*
 * One force of the organic layout: for a node in the current step it writes the displacement it
 * asks for into force and returns it (or returns force untouched to ask for nothing).
 */
package layout.organic.features;

public interface ForceCalculator {

    Point computeForces(Node node, StepContext context, ForceVector force);
}
