/*
 * Stands in for the outside graph library's node list a.a.E: an a.a.C of a.a.J nodes, with node
 * cursors, an array copy, its first and last node, and the cells to find, follow round the list
 * and insert after.
 */
package a.a;

import java.util.ArrayList;

public class E extends C {
    public E() {
    }

    /** A list of the nodes from the cursor's current one on. */
    public E(k nodes) {
        for (; nodes.a_4(); nodes.d()) add(nodes.a_5());
    }

    public k e_3() {
        return new k(new ArrayList(this));
    }

    public J[] c_3() {
        return (J[]) toArray(new J[size()]);
    }

    public J b_4() {
        return (J) first.value;
    }

    public J d_3() {
        return (J) last.value;
    }

    /** Adds the node at the end. */
    public void e(J node) {
        add(node);
    }

    /** The cell of the node, or null. */
    public K a(J node) {
        return cellOf(node);
    }

    /** The cell after cell, the first one after the last. */
    public K e(K cell) {
        return cell.next != null ? cell.next : first;
    }

    /** Inserts the node after cell. */
    public void b(J node, K cell) {
        insertAfter(node, cell);
    }
}
