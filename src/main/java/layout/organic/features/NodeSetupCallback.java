/*
 * The data map GridSetupStep puts under NodeGridFeature.NODE_GRID_KEY: for any key, null
 * included, the grid of the step's feature.
 */
package layout.organic.features;

import app.base.DataMap;

class NodeSetupCallback implements DataMap {

    private final GridSetupStep step;

    NodeSetupCallback(GridSetupStep step) {
        this.step = step;
    }

    public Object get(Object key) {
        return NodeGridFeature.getGrid(GridSetupStep.featureOf(step));
    }
}
