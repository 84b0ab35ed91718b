/*
 * Stands in for the outside graph library's list cursor a.a.z: walks the cells of an a.a.C, and
 * keeps going after its current cell is taken out of the list.
 */
package a.a;

public class z {
    K cell;

    z(K cell) {
        this.cell = cell;
    }

    /** Whether there is a current entry. */
    public boolean a_4() {
        return cell != null;
    }

    public Object f() {
        return cell.value;
    }

    public void d() {
        cell = cell.next;
    }
}
