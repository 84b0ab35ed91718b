/*
 * Stands in for the outside graph library's data provider a.a.g: a DataMap.
 */
package a.a;

import app.base.DataMap;

public interface g extends DataMap {
}
