/*
 * Stands in for the outside algorithm library's graph tests a.d.al: m(graph) tells whether the
 * graph is simple, without self-loops and without two edges joining the same two nodes.
 */
package a.d;

import a.a.n;

public final class al {
    private al() {
    }

    public static boolean m(n graph) {
        return a5.a(graph, false).isEmpty();
    }
}
