/*
 * Base settings for the generic organic layout. They hold five Parameter objects, each pairing a
 * force calculator with a numeric range and a scale, and configure hands them to the
 * SettingsBuilder. Getters and setters forward to the parameters' values or scales, while the
 * node-count accessors reach into the calculators themselves. applyScaleLevel maps one scale value
 * onto max distance, node count and max nodes through fixed bands. Subclasses override the create
 * methods to swap calculators.
 */
package layout.organic.features;

import app.base.ModelElement;

/**
 * Settings class for the GenericOrganicLayouter. This class has various features
 * initialized by default, see the constructor.
 */
public class GenericOrganicSettings extends GenericFeature {

	/** The node count parameter */
    Parameter nodeCount;
    /** The minimal node spacing parameter */
    Parameter minSpacing;
    /** The node spacing parameter */
    Parameter spacing;
    /** The rotation parameter */
    Parameter rotation;
    /** The maximum distance parameter */
    Parameter maxDistance;
    public static boolean loaded = false;
    /** Creates a new instance of this class. Every parameter has a scale applied,
     * and the default values for number of nodes and distances are initialized.
     */
    public GenericOrganicSettings() {
        // The create methods called below are overridable and run from this constructor. A
        // subclass override therefore executes before that subclass's own field initializers.
        super();

        // create and initialize individual parameters
        nodeCount = new Parameter(createNodeCountCalculator(), Parameter.NUMERIC, 0, 50);
        nodeCount.setScale(Parameter.LINEAR);
        nodeCount.setValue(1);

        // getMaxNodes and setMaxNodes cast this parameter's calculator to MaxNodesCalculator. They
        // throw ClassCastException if it is of another type.
        minSpacing = new Parameter(createMaxNodesCalculator(), Parameter.NUMERIC, 0, 50);
        minSpacing.setScale(Parameter.LINEAR);
        minSpacing.setValue(1);

        spacing = new Parameter(createSpacingCalculator(), Parameter.NUMERIC, 0, 200);
        // Logarithmic scale over 0 to 200, starting at 0.3.
        spacing.setScale(Parameter.LOGARITHMIC);
        spacing.setValue(0.3);

        maxDistance = new Parameter(createMaxDistanceCalculator(), Parameter.NUMERIC, 0, 10000);
        maxDistance.setScale(Parameter.LINEAR);
        // Starts at 0; applyScaleLevel sets it to 2 for scales of 1 and above.
        maxDistance.setValue(0);

        rotation = new Parameter(new RotationCalculator(), Parameter.NUMERIC, 0, 1);
        // Circular scale over 0 to 1.
        rotation.setScale(Parameter.CIRCULAR);
        rotation.setValue(0.01);
        if (loaded) ModelElement.count++;
    }

    /**
     * Gets an instance of the default force calculator for the node spacing.
     * @return the node spacing force calculator.
     */
    SpacingCalculator createSpacingCalculator() {
        return new SpacingCalculator();
    }

    /**
     * Gets an instance of the default force calculator for node counting.
     * @return the node counting force calculator.
     */
    ForceCalculator createNodeCountCalculator() {
        return new NodeCountCalculator();
    }

    /**
     * Gets an instance of the default force calculator for the maximum nodes.
     * @return the maximum nodes force calculator.
     */
    ForceCalculator createMaxNodesCalculator() {
        return new MaxNodesCalculator();
    }

    /**
     * Factory for the max-distance parameter's calculator, overridable like the others.
     */
    ForceCalculator createMaxDistanceCalculator() {
        return new MaxDistanceCalculator();
    }

    /**
     * Configures the default parameters for the GenericOrganicSettings.
     * @param builder the builder.
     */
    public void configure(SettingsBuilder builder) {
        // The base configuration runs first. Then all five parameters are added in the order
        // nodeCount, minSpacing, rotation, spacing, maxDistance.
        super.configure(builder);

        builder.addParameter(nodeCount);
        builder.addParameter(minSpacing);
        builder.addParameter(rotation);
        builder.addParameter(spacing);
        builder.addParameter(maxDistance);
    }

    /**
     * Gets the minimum spacing parameter's value.
     * @return the minimum spacing parameter's value.
     */
    public double getMinSpacing() {
        return minSpacing.getValue();
    }

    /**
     * Sets the minimum spacing parameter's value.
     * @param minSpacing the value.
     */
    public void setMinSpacing(double minSpacing) {
        this.minSpacing.setValue(minSpacing);
    }
    
    /**
     * The accessors ending in Parameter read and replace the parameter's scale object, typed as
     * NumericParameter, not its value.
     */
    public NumericParameter getMinSpacingParameter() {
    	return minSpacing.getScale();
    }
    
    public void setMinSpacingParameter(NumericParameter w) {
    	minSpacing.setScale(w);
    }
    
    /**
     * Node spacing is stored in the nodeCount parameter's value.
     */
    public double getNodeSpacing() {
    	return nodeCount.getValue();
    }
    
    public void setNodeSpacing(double n) {
    	nodeCount.setValue(n);
    }
    
    public NumericParameter getNodeSpacingParameter() {
    	return nodeCount.getScale();
    }
    
    public void setNodeSpacingParameter(NumericParameter w) {
    	nodeCount.setScale(w);
    }
    
    public double getRotation() {
    	return rotation.getValue();
    }
    
    public void setRotation(double n) {
    	rotation.setValue(n);
    }
    
    public NumericParameter getRotationParameter() {
    	return rotation.getScale();
    }
    
    public void setRotationParameter(NumericParameter w) {
    	rotation.setScale(w);
    }
    
    /**
     * Gets the spacing parameter's value.
     * @return the spacing parameter's value.
     */
    public double getSpacing() {
        return spacing.getValue();
    }
    
    public void setMaxDistance(double n) {
    	maxDistance.setValue(n);
    }

    public double getMaxDistance() {
    	return maxDistance.getValue();
    }
    
    /**
     * Sets the spacing parameter's value.
     * @param spacing the new spacing value.
     */
    public void setSpacing(double spacing) {
        this.spacing.setValue(spacing);
    }

    /**
     * Gets the spacing parameter's scale.
     * @return the spacing parameter's scale.
     */
    public NumericParameter getSpacingParameter() {
        return spacing.getScale();
    }

    /**
     * Sets the spacing parameter's scale.
     * @param scale the new scale.
     */
    public void setSpacingParameter(NumericParameter scale) {
        spacing.setScale(scale);
    }

    /**
     * Writes the count into the minSpacing parameter's calculator, not into a parameter value.
     */
    public void setMaxNodes(int nodes) {
        ((MaxNodesCalculator) this.minSpacing.getCalculator()).setCount(nodes);
    }
    
    public void setNodeCount(int nodes) {
        ((NodeCountCalculator) this.nodeCount.getCalculator()).setCount(nodes);
    }

    public int getMaxNodes() {
        return ((MaxNodesCalculator) this.minSpacing.getCalculator()).getCount();
    }
    
    public int getNodeCount() {
        return ((NodeCountCalculator) this.nodeCount.getCalculator()).getCount();
    }
    
    /**
     * Maps a scale onto (maxDistance, nodeCount, maxNodes) through bands checked from low to high.
     * While loaded is false, the first band the scale falls into sets its values and returns.
     * Exactly 0 gives (0, 1, 1); below 0.2, including negative values, (0, 2, 1); below 0.5, (0,
     * 2, 2); below 0.6, (0, 3, 2); below 0.7, (0, 3, 3). Below 0.8, 0.9 and 1, max distance
     * becomes 0.1, 0.3 and 0.6 with (3, 3). At 1 and above the result is (2, 3, 3). Example: 0.75
     * gives (0.1, 3, 3).
     */
    public void applyScaleLevel(double scale) {
        boolean inTree = loaded;
        if (scale == 0) {
            setMaxDistance(0);
            setNodeCount(1);
            setMaxNodes(1);
            if (!inTree) return;
        }
        if (scale < 0.2) {
            setMaxDistance(0);
            setNodeCount(2);
            setMaxNodes(1);
            if (!inTree) return;
        }
        if (scale < 0.4) {
            setMaxDistance(0);
            setNodeCount(2);
            setMaxNodes(2);
            if (!inTree) return;
        }
        if (scale < 0.5) {
            setMaxDistance(0);
            setNodeCount(2);
            setMaxNodes(2);
            if (!inTree) return;
        }
        if (scale < 0.6) {
            setMaxDistance(0);
            setNodeCount(3);
            setMaxNodes(2);
            if (!inTree) return;
        }
        if (scale < 0.7) {
            setMaxDistance(0);
            setNodeCount(3);
            setMaxNodes(3);
            if (!inTree) return;
        }
        if (scale < 0.8) {
            setMaxDistance(0.1);
            setNodeCount(3);
            setMaxNodes(3);
            if (!inTree) return;
        }
        if (scale < 0.9) {
            setMaxDistance(0.3);
            setNodeCount(3);
            setMaxNodes(3);
            if (!inTree) return;
        }
        if (scale < 1) {
            setMaxDistance(0.6);
            setNodeCount(3);
            setMaxNodes(3);
            if (!inTree) return;
        }
        setMaxDistance(2);
        setNodeCount(3);
        setMaxNodes(3);
    }
}
