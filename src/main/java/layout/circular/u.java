/*
 * Takes the overlapping pairs of m boxes that the rectangle sweep a.b.c reports in
 * layoutWithSpacing and keeps them, as l entries, in the list a().
 */
package layout.circular;

import java.util.function.BiConsumer;

class u implements BiConsumer {
    private final OrganicCyclicLayouter layouter;
    private final a.a.C pairs = new a.a.C();

    u(OrganicCyclicLayouter layouter) {
        this.layouter = layouter;
    }

    public void accept(Object p, Object q) {
        pairs.add(new l(layouter.getGraph(), ((m) p).node, ((m) q).node));
    }

    a.a.C a() {
        return pairs;
    }
}
