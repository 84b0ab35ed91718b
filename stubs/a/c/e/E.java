/*
 * Stands in for the outside layout library's compact organic layout a.c.e.E: it keeps its settings
 * and hands the work to the project's GenericOrganicLayouter with a GenericOrganicSettings.
 */
package a.c.e;

import a.a.k;
import a.c.Y;
import layout.organic.features.GenericOrganicLayouter;
import layout.organic.features.GenericOrganicSettings;

public class E {
    private double repulsion = 0.3;
    private boolean deterministic;
    private boolean avoidOverlaps = true;
    private double compactness;
    private double edgeLength = 50;
    private double nodeDistance = 30;
    private boolean fromScratch;

    /** The weight of the nodes' repulsion. */
    public void g(double repulsion) {
        this.repulsion = repulsion;
    }

    /** Whether equal runs give equal layouts. */
    public void m(boolean deterministic) {
        this.deterministic = deterministic;
    }

    /** Whether crowding nodes push each other apart. */
    public void l(boolean avoidOverlaps) {
        this.avoidOverlaps = avoidOverlaps;
    }

    /** The weight of the pull that keeps the layout together. */
    public void c(double compactness) {
        this.compactness = compactness;
    }

    /** The preferred edge length. */
    public void d(double edgeLength) {
        this.edgeLength = edgeLength;
    }

    /** The distance below which nodes crowd each other. */
    public void a(double nodeDistance) {
        this.nodeDistance = nodeDistance;
    }

    /** Lets the run start from scratch, every node on the origin, instead of the current places. */
    public void a_4() {
        fromScratch = true;
    }

    public void doLayout(Y graph) {
        if (fromScratch) {
            for (k nc = graph.o(); nc.a_4(); nc.d()) graph.d(nc.a_5(), 0, 0);
        }
        GenericOrganicSettings settings = new GenericOrganicSettings();
        settings.setSpacing(repulsion);
        settings.setMinSpacing(avoidOverlaps ? 1 : 0);
        settings.setMaxDistance(compactness);
        GenericOrganicLayouter layouter = new GenericOrganicLayouter(false);
        layouter.setSettings(settings);
        layouter.setDeterministic(deterministic);
        layouter.setScale(edgeLength);
        layouter.setOffset(nodeDistance);
        layouter.doLayout(graph);
    }
}
