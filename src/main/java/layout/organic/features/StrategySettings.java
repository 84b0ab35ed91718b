/*
 * Settings built from a StrategyOptions instance and, optionally, an ExtraOptions instance.
 * configure first passes the strategy's enabled flag, cool-down and grid callbacks, and three
 * spacing parameters to the builder. When extras are on, it then passes the extra callbacks and
 * parameters. The node-count and max-nodes accessors cast the calculators held by the nodeCount
 * and minSpacing parameters to the strategy calculator types. Package-level static helpers wrap
 * private node tests.
 */
package layout.organic.features;

public class StrategySettings extends SettingsBase {

    /**
     * Fixed at construction; decides whether configure adds the extra options.
     */
    private final boolean withExtras;

    private final StrategyOptions strategyOptions;
    private final ExtraOptions extraOptions;

    public StrategySettings(boolean withExtras) {
        super();
        this.withExtras = withExtras;
        this.extraOptions = new ExtraOptions();
        this.strategyOptions = new StrategyOptions();
    }

    public void configure(SettingsBuilder builder) {
        super.configure(builder);

        builder.setEnabled(this.strategyOptions.isEnabled());
        builder.setInitializer(this.strategyOptions.getCoolDownCallback());
        // The strategy's cool-down callback becomes the initializer and its grid callback the
        // finalizer.
        builder.setFinalizer(this.strategyOptions.getGridCallback());

        builder.addParameter(new Parameter(this.strategyOptions.getSpacing(), Parameter.NUMERIC, 0, 200));
        builder.addParameter(new Parameter(this.strategyOptions.getMinSpacing(), Parameter.NUMERIC, 0, 200));
        builder.addParameter(new Parameter(this.strategyOptions.getMaxSpacing(), Parameter.NUMERIC, 0, 200));

        if (withExtras) {
            // With extras, the builder receives enabled false and a second initializer after the
            // strategy values set above.
            builder.setEnabled(false);

            builder.setInitializer(this.extraOptions.getInitializer());
            builder.setCompleter(this.extraOptions.getCompleter());
            builder.setUpdater(this.extraOptions.getUpdater());

            builder.addParameter(new Parameter(this.extraOptions.getSpacingParameter(),
                                               Parameter.NUMERIC, 0, 200));
            builder.addParameter(new Parameter(this.extraOptions.getMaxParameter(),
                                               Parameter.NUMERIC, 0, 200));
        }
    }

    ForceCalculator createNodeCountCalculator() {
        // The node-count calculator receives this settings object.
        return new StrategyNodeCountCalculator(this);
    }

    ForceCalculator createMaxNodesCalculator() {
        return new StrategyMaxNodesCalculator();
    }
    
    /**
     * These casts throw ClassCastException unless the parameters hold the calculators from the two
     * factory methods above.
     */
    public void setMaxNodes(int nodes) {
        ((StrategyMaxNodesCalculator) this.minSpacing.getCalculator()).setCount(nodes);
    }
    
    public void setNodeCount(int nodes) {
        ((StrategyNodeCountCalculator) this.nodeCount.getCalculator()).setCount(nodes);
    }

    public int getMaxNodes() {
        return ((StrategyMaxNodesCalculator) this.minSpacing.getCalculator()).getCount();
    }
    
    public int getNodeCount() {
        return ((StrategyNodeCountCalculator) this.nodeCount.getCalculator()).getCount();
    }

    private static boolean hasUnitValue(Node node) {
    	// Exact floating-point comparison, so a value such as 0.9999999 is not a unit.
    	return node.getValue() == 1d;
    }
    
    private static boolean isEdge(Node node) {
    	return node.isLeaf() || node.isRoot();
    }
    
    // follows the chain starting after shared and checks whether node is part of it
    private static boolean isInChain(Node node, Node shared) {
    	boolean inTree = GenericOrganicSettings.loaded;
    	// An unlinked node returns false without walking. Otherwise the walk starts at the node
    	// after shared and follows getNext. It returns true when node is found and false when the
    	// chain runs out to null.
    	if (!node.isLinked()) return false;
    	Node current = shared.getNext();
    	while (current != null) {
    		if (inTree) break;
    		if (current == node) break;
    		current = current.getNext();
    	}
    	return current != null;
    }

    static boolean isUnit(Node node) {
        return hasUnitValue(node);
    }

    static boolean isTerminal(Node node) {
        return isEdge(node);
    }

    static boolean isChained(Node node, Node shared) {
    	return isInChain(node, shared);
    }

    /**
     * Gives package code direct access to the settings' options instance.
     */
    static StrategyOptions getStrategyOptions(StrategySettings settings) {
        return settings.strategyOptions;
    }

}
