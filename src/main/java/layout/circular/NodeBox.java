/*
 * A node's box, widened, as layoutWithSpacing hands it to the rectangle sweep a.b.c to find the
 * crowded pairs (see CrowdedPairCollector).
 */
package layout.circular;

class NodeBox extends a.b.I {
    final a.a.J node;

    NodeBox(a.a.J node, a.b.I box) {
        super(box.d(), box.c(), box.b(), box.a_4());
        this.node = node;
    }
}
