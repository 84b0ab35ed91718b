/*
 * Feature that keeps a node Grid for the layout and publishes it on the graph. configure installs
 * GridSetupStep as finalizer, GridAssignmentStep as initializer and GridFeatureUpdater as updater.
 * GridSetupStep builds the grid and its NodeGridProvider, stores both here through the static
 * setters, and registers them on the graph. GridFeatureUpdater later adds the provider as a grid
 * provider and removes NODE_GRID_KEY. getNodeGrid finds the grid through the data map under
 * NODE_GRID_KEY and throws when that map is absent.
 */
package layout.organic.features;

import app.base.DataMap;
import app.layout.LayoutGraph;
import app.layout.organic.features.grid.Grid;
import app.layout.organic.features.grid.NodeGridProvider;
import app.table.LongKey;

/**
 * This feature maintains a <code>Grid</code> of the nodes and makes it
 * available through a data provider registered under {@link #NODE_GRID_KEY}.
 */
public class NodeGridFeature extends GenericFeature {

    public static final Object NODE_GRID_KEY = "NodeGridFeature.DP_KEY_NODE_GRID";

    /**
     * grid and nodeGrid stay null until GridSetupStep runs; nothing here resets them.
     */
    private Grid grid;
    private int gridSize;
    private NodeGridProvider nodeGrid;
    private static final long gridKey = LongKey.combine(-79193291753462713L, -1717136662611217394L, null).advance(216143434991008L);

    /** Creates a new instance of this class. */
    public NodeGridFeature() {
        // Default grid size 300.
        this(300);
    }

    /**
     * Creates a new instance of this class.
     * @param gridSize the grid's size.
     */
    public NodeGridFeature(int gridSize) {
        // Used for both dimensions of the Grid that GridSetupStep creates.
        this.gridSize = gridSize;
    }

    /**
     * Configures this feature within the given settings builder.
     * @param builder the settings builder.
     */
    public void configure(SettingsBuilder builder) {
        super.configure(builder);

        builder.setFinalizer(new GridSetupStep(this));
        builder.setInitializer(new GridAssignmentStep(this));
        builder.setUpdater(new GridFeatureUpdater(this));
    }

    /**
     * Gets the grid using the given layout context.
     * @param context the layout context.
     * @return the grid structure.
     */
    public static Grid getNodeGrid(LayoutContext context) {
        return getNodeGrid(context.getGraph());
    }

    /**
     * Gets the grid using the given layout graph.
     * @param graph the graph.
     * @return the grid structure.
     */
    public static Grid getNodeGrid(LayoutGraph graph) {
    	long lk = 0x2460b97a8340L^gridKey;
        // A graph without this data provider makes the method throw IllegalStateException.
        DataMap nodeGridMap = graph.getDataProvider(NODE_GRID_KEY);

        try {
            if (nodeGridMap == null) {
                throw new IllegalStateException("No DataProvider containing the grid found." +
                        "Has the feature NodeGridFeature been added to the GenericOrganicLayouter?");
            }
        } catch (IllegalStateException ex) {
            throw ex;
        }
        // The grid is fetched with a null element key, so the registered map must return the Grid
        // for null.
        return (Grid) nodeGridMap.get(null);
    }

    static Grid setGrid(NodeGridFeature feature, Grid grid) {
        // Returns the value just assigned.
        return (feature.grid = grid);
    }

    static int getGridSize(NodeGridFeature feature) {
        return feature.gridSize;
    }

    static Grid getGrid(NodeGridFeature feature) {
        return feature.grid;
    }

    static NodeGridProvider setNodeGrid(NodeGridFeature feature, NodeGridProvider grid) {
        return (feature.nodeGrid = grid);
    }

    static NodeGridProvider nodeGridOf(NodeGridFeature feature) {
        return feature.nodeGrid;
    }

}
