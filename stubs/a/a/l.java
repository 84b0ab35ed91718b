/*
 * Stands in for the outside graph library's data acceptor a.a.l: a data provider that is also
 * written, a(holder, value) storing value for holder.
 */
package a.a;

import app.base.ElementMap;

public class l extends ElementMap implements g {
    public void a(Object holder, Object value) {
        put(holder, value);
    }
}
