/*
 * Stands in for the outside graph library's edge cursor a.a.y, an ElementCursor over a.a.B edges.
 */
package a.a;

import app.base.ElementCursor;

import java.util.List;

public class y extends ElementCursor {
    public y(List edges) {
        super(edges);
    }

    /** Whether there is a current edge. */
    public boolean a_4() {
        return valid();
    }

    public B a() {
        return (B) current();
    }

    public void d() {
        next();
    }
}
