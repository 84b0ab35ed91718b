/*
 * Stands in for the outside graph library's edge type (a.a.y hands it out), a GraphElement from
 * one a.a.J to another.
 */
package a.a;

import app.base.GraphElement;

public class B extends GraphElement {
    B(int id, J source, J target) {
        super(id, source, target);
    }

    /** The node at the other end from node. */
    public J b(J node) {
        return (J) (source() == node ? target() : source());
    }
}
