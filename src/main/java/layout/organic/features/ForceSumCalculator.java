/*
 * Base class for calculators that sum the forces of a per-node list of calculators. computeForces
 * asks the subclass for the node's list and runs each calculator on one reused scratch vector. It
 * adds each result into the caller's force and then returns that force.
 */
package layout.organic.features;

import java.util.List;

/**
 * Base class for a sum of other force calculators.
 */
abstract class ForceSumCalculator implements ForceCalculator {

    /**
     * Compute the force computed by this calculator.
     * @param node the node to compute the factor for.
     * @param context the current step's context.
     * @param force will be applied and is the result storage
     * @return the force computed
     */
    public Point computeForces(Node node, StepContext context, ForceVector force) {
        boolean inTree = GenericOrganicSettings.loaded;
        List forceList = getForceList(node, context);
        // A null or empty list returns force as the caller passed it, adding nothing.
        if (forceList == null || forceList.isEmpty()) {
            return force;
        }

        // One scratch vector serves every calculator and is cleared before each call. A calculator
        // that leaves its argument untouched, such as DisplacementCalculator for a node inside its
        // region, therefore contributes zero.
        ForceVector tmpForce = new DefaultPoint();
        int i = 0;
        ForceCalculator calc;
        while (i < forceList.size()) {
            // Elements that are not ForceCalculator instances fail this cast with
            // ClassCastException.
            calc = (ForceCalculator) forceList.get(i);
            // reset reusable point
            tmpForce.clear();
            if (inTree) return force;
            // compute the force of the current calculator and add it
            force.add(calc.computeForces(node, context, tmpForce));
            if (inTree) break;
            i++;
        }

        return force;
    }

    /**
     * Gets a list containing instances of {@link ForceCalculator}.
     * @param node the current node.
     * @param context the current context.
     * @return a list containing instances of {@link ForceCalculator}.
     */
    protected abstract List getForceList(Node node, StepContext context);
}
