/*
 * What one feature configures for a run: its finalizer, initializer, completer and updater (a
 * later set replaces an earlier one), its fixed-group collector, the feature classes it registers,
 * and its parameters, which go into the run's EntryTable as ENABLED or, after setEnabled(false),
 * as DISABLED.
 */
package layout.organic.features;

import java.util.ArrayList;
import java.util.List;

public class SettingsBuilder {

    private final EntryTable table;
    private boolean enabled = true;
    StepCallback finalizer;
    StepCallback initializer;
    StepCallback completer;
    StepCallback updater;
    private FixedGroupCollector collector;
    final List registered = new ArrayList();

    SettingsBuilder(EntryTable table) {
        this.table = table;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addParameter(Parameter parameter) {
        table.add(parameter, enabled ? NodeEntry.ENABLED : NodeEntry.DISABLED);
    }

    public void setFinalizer(StepCallback finalizer) {
        this.finalizer = finalizer;
    }

    public void setInitializer(StepCallback initializer) {
        this.initializer = initializer;
    }

    public void setCompleter(StepCallback completer) {
        this.completer = completer;
    }

    public void setUpdater(StepCallback updater) {
        this.updater = updater;
    }

    void setCollector(FixedGroupCollector collector) {
        this.collector = collector;
    }

    FixedGroupCollector getCollector() {
        return collector;
    }

    void register(Class featureClass) {
        registered.add(featureClass);
    }
}
