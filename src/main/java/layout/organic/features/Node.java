/*
 * The layouter's record of one graph node in a run: its position, its key (the graph's node), its
 * value (its share of the temperature, which damps its moves: 1 until a feature lowers it), and its
 * links in the chain of all the run's nodes, in graph order. The static helpers walk that chain and
 * measure and push between two nodes.
 */
package layout.organic.features;

import app.base.GraphElement;

public class Node {

    private final GraphElement key;
    private final DefaultPoint position;
    private double value = 1;
    private Node previous;
    private Node next;

    Node(GraphElement key, double x, double y) {
        this.key = key;
        this.position = new DefaultPoint(x, y);
    }

    public Point getPosition() {
        return position;
    }

    public GraphElement getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    void moveTo(double x, double y) {
        position.set(x, y, 0);
    }

    /** The next node of the chain, or null after the last. */
    public Node getNext() {
        return next;
    }

    /** Appends node to the chain after this one. */
    void link(Node node) {
        next = node;
        node.previous = this;
    }

    public boolean isRoot() {
        return previous == null;
    }

    public boolean isLeaf() {
        return next == null;
    }

    public boolean isLinked() {
        return previous != null || next != null;
    }

    /** The first node of the run's chain, or null for a graph without nodes. */
    static Node first(LayoutContext context) {
        GraphElement element = context.getGraph().firstNode();
        return element == null ? null : context.getInfo(element).getNode();
    }

    static double distance(Node a, Node b) {
        return Math.hypot(a.position.getX() - b.position.getX(), a.position.getY() - b.position.getY());
    }

    /** Adds to force a move of node by amount away from other, in a random direction if both share a spot. */
    static void push(Node node, Node other, double amount, StepContext context, ForceVector force) {
        double dx = node.position.getX() - other.position.getX();
        double dy = node.position.getY() - other.position.getY();
        double d = Math.hypot(dx, dy);
        if (d == 0) {
            double angle = context.getRandom().nextDouble() * 2 * Math.PI;
            dx = Math.cos(angle);
            dy = Math.sin(angle);
            d = 1;
        }
        force.add(new DefaultPoint(dx / d * amount, dy / d * amount));
    }
}
