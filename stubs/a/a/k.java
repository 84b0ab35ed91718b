/*
 * Stands in for the outside graph library's node cursor a.a.k, a NodeCursor over a.a.J nodes.
 */
package a.a;

import app.base.NodeCursor;

import java.util.List;

public class k extends NodeCursor {
    public k(List nodes) {
        super(nodes);
    }

    /** Whether there is a current node. */
    public boolean a_4() {
        return valid();
    }

    public J a_5() {
        return (J) current();
    }

    public void d() {
        next();
    }

    /** Back to the first node. */
    public void h() {
        reset();
    }

    public int i() {
        return size();
    }
}
