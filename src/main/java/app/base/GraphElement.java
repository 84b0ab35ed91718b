/*
 * One element of a graph: a node, an edge between two nodes, or an element of a model such as a
 * route path. Each has an id; an edge knows its source and target; any element may have an owner
 * and carries a marked and a dirty flag.
 */
package app.base;

public class GraphElement {
    private final int id;
    private final GraphElement source;
    private final GraphElement target;
    private Object owner;
    private boolean marked;
    private boolean dirty;

    /** Creates a node, or an element that is not an edge. */
    public GraphElement(int id) {
        this(id, null, null);
    }

    /** Creates an edge from source to target. */
    public GraphElement(int id, GraphElement source, GraphElement target) {
        this.id = id;
        this.source = source;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public boolean isEdge() {
        return source != null;
    }

    public GraphElement source() {
        return source;
    }

    public GraphElement target() {
        return target;
    }

    /** The node this element belongs to: a node itself, an edge its source. */
    public GraphElement getNode() {
        return isEdge() ? source : this;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public String toString() {
        return (isEdge() ? "e" : "n") + id;
    }
}
