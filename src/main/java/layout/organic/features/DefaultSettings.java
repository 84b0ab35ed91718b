/*
 * Settings whose configure disables the feature in the builder and installs the initializer,
 * completer and updater of a new DefaultOptions instance. It also adds that instance's spacing and
 * max parameters, both seeded with getBaseSpacing(). The node-count accessors cast to the Default
 * calculator types.
 */
package layout.organic.features;

public class DefaultSettings extends SettingsBase {

    public void configure(SettingsBuilder builder) {
        super.configure(builder);

        builder.setEnabled(false);

        // A new DefaultOptions is created on every configure call, so each call hands the builder
        // callbacks from a new options object.
        DefaultOptions options = new DefaultOptions();
        builder.setInitializer(options.getInitializer());
        builder.setCompleter(options.getCompleter());
        builder.setUpdater(options.getUpdater());

        // The same base spacing seeds both parameters.
        double spacing = getBaseSpacing();

        builder.addParameter(new Parameter(options.getSpacingParameter(), Parameter.NUMERIC, 0, 200, spacing));
        builder.addParameter(new Parameter(options.getMaxParameter(), Parameter.NUMERIC, 0, 200, spacing));
    }

    ForceCalculator createNodeCountCalculator() {
        return new DefaultNodeCountCalculator();
    }

    ForceCalculator createMaxNodesCalculator() {
        return new DefaultMaxNodesCalculator();
    }

    /**
     * Throws ClassCastException unless minSpacing's calculator is a DefaultMaxNodesCalculator.
     */
    public void setMaxNodes(int nodes) {
        ((DefaultMaxNodesCalculator) this.minSpacing.getCalculator()).setCount(nodes);
    }
    
    public void setNodeCount(int nodes) {
        ((DefaultNodeCountCalculator) this.nodeCount.getCalculator()).setCount(nodes);
    }

    public int getMaxNodes() {
        return ((DefaultMaxNodesCalculator) this.minSpacing.getCalculator()).getCount();
    }

    public int getNodeCount() {
        return ((DefaultNodeCountCalculator) this.nodeCount.getCalculator()).getCount();
    }

}
