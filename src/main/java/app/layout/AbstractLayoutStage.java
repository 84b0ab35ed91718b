/*
 * A layout step that may wrap a core stage: prepare runs the core first, and accepts asks the core
 * whether it can lay out the graph. Without a core, prepare does nothing and every graph is
 * accepted.
 */
package app.layout;

public abstract class AbstractLayoutStage {
    private final AbstractLayoutStage core;

    protected AbstractLayoutStage() {
        this(null);
    }

    protected AbstractLayoutStage(AbstractLayoutStage core) {
        this.core = core;
    }

    public abstract boolean canLayout(LayoutGraph graph);

    public abstract void doLayout(LayoutGraph graph);

    protected boolean accepts(LayoutGraph graph) {
        return core == null || core.canLayout(graph);
    }

    protected void prepare(LayoutGraph graph) {
        if (core != null) core.doLayout(graph);
    }
}
