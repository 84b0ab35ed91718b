/*
 * The run's table of parameters: one NodeEntry per parameter added, in the order added.
 */
package layout.organic.features;

import java.util.ArrayList;
import java.util.List;

class EntryTable {

    private final List entries = new ArrayList();

    void add(ForceSource source, byte state) {
        entries.add(new NodeEntry(this, source, state));
    }

    List getEntries() {
        return entries;
    }
}
