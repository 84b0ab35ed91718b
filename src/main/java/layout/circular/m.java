/*
 * A node's box, widened, as layoutWithSpacing hands it to the rectangle sweep a.b.c to find the
 * crowded pairs (see u).
 */
package layout.circular;

class m extends a.b.I {
    final a.a.J node;

    m(a.a.J node, a.b.I box) {
        super(box.d(), box.c(), box.b(), box.a_4());
        this.node = node;
    }
}
