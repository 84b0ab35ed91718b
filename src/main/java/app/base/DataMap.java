/*
 * Read access to values stored per key, usually per graph element.
 */
package app.base;

public interface DataMap {
    Object get(Object key);
}
