/*
 * A DataMap that can be written: one value per element.
 */
package app.base;

import java.util.HashMap;
import java.util.Map;

public class ElementMap implements DataMap {
    private final Map values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
