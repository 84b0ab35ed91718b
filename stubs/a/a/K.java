/*
 * Stands in for the outside graph library's list cell a.a.K: one entry of an a.a.C.
 */
package a.a;

public class K {
    Object value;
    K previous;
    K next;

    K(Object value) {
        this.value = value;
    }
}
