/*
 * Uses the data map given at construction for every graph, ignoring the graph argument.
 */
package layout.organic.features;

import app.base.DataMap;
import app.layout.LayoutGraph;

class DataProviderForceProvider extends ForceCalculatorsProvider {

    private DataMap dataProvider;

    DataProviderForceProvider(DataMap dataProvider) {
        this.dataProvider = dataProvider;
    }

    protected DataMap getDataProvider(LayoutGraph graph) {
        return dataProvider;
    }

}
