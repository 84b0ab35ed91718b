/*
 * Stands in for the outside layout library's node sequencer a.d.U: the order in which a circle
 * layout takes a graph's nodes.
 */
package a.d;

import a.a.k;
import a.c.Y;

public interface U {
    k a(Y graph);
}
