/*
 * The layouter's view of the current step of a run: the layout state, the node placements done so
 * far (one per node and iteration), the run's timer (a LayoutTimer) and its random source.
 */
package layout.organic.features;

import java.util.Random;

public interface StepContext {

    LayoutContext getLayoutContext();

    int getPlacedNodes();

    Object getTimer();

    Random getRandom();
}
