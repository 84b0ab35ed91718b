/*
 * The layouter's view of a whole run: the graph it lays out, the layout state, and the callbacks
 * that run once the run's updaters are done.
 */
package layout.organic.features;

import app.layout.LayoutGraph;

public interface ProcessContext {

    LayoutGraph getGraph();

    LayoutContext getLayoutContext();

    void addCallback(StepCallback callback);
}
