/*
 * Stands in for the outside graph library's edge list a.a.D: an a.a.C of a.a.B edges with an edge
 * cursor.
 */
package a.a;

import java.util.ArrayList;

public class D extends C {
    public y d_3() {
        return new y(new ArrayList(this));
    }
}
