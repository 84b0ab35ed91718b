/*
 * Something that tells ChangeListeners when its state changes.
 */
package app.table;

import javax.swing.event.ChangeListener;

public interface Changeable {
    void addChangeListener(ChangeListener l);

    void removeChangeListener(ChangeListener l);
}
