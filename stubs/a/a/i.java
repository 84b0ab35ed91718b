/*
 * Stands in for the outside graph library's node map a.a.i: a boolean, int or double per node,
 * false or 0 when none is set.
 */
package a.a;

import java.util.HashMap;
import java.util.Map;

public class i implements g {
    final Map values = new HashMap();

    public Object get(Object node) {
        return values.get(node);
    }

    public void a(Object node, boolean value) {
        values.put(node, value);
    }

    public void a(Object node, int value) {
        values.put(node, value);
    }

    public void a(Object node, double value) {
        values.put(node, value);
    }

    public boolean getBool(Object node) {
        return Boolean.TRUE.equals(values.get(node));
    }

    public int getInt(Object node) {
        Object value = values.get(node);
        return value == null ? 0 : (Integer) value;
    }
}
