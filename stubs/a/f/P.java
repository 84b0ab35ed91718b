/*
 * Stands in for the outside utility library's sorting helpers a.f.P: sorting an array or an a.a.C
 * list, and an order by a node map's int values (d).
 */
package a.f;

import a.a.C;
import a.a.i;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public final class P {
    private P() {
    }

    public static void a(Object[] items, Comparator order) {
        Arrays.sort(items, order);
    }

    public static void a(C list, Comparator order) {
        Object[] items = list.toArray();
        Arrays.sort(items, order);
        list.clear();
        Collections.addAll(list, items);
    }

    /** Orders nodes by their int value in the map, the smallest first. */
    public static Comparator d(i map) {
        return Comparator.comparingInt(map::getInt);
    }
}
