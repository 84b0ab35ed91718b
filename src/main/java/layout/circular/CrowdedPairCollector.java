/*
 * Takes the overlapping pairs of NodeBox boxes that the rectangle sweep a.b.c reports in
 * layoutWithSpacing and keeps them, as CrowdedPair entries, in the list getPairs().
 */
package layout.circular;

import java.util.function.BiConsumer;

class CrowdedPairCollector implements BiConsumer {
    private final OrganicCyclicLayouter layouter;
    private final a.a.C pairs = new a.a.C();

    CrowdedPairCollector(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public void accept(Object p, Object q) {
        pairs.add(new CrowdedPair(layouter.getGraph(), ((NodeBox) p).node, ((NodeBox) q).node));
    }

    a.a.C getPairs() {
        return pairs;
    }
}
