/*
 * Keeps crowds apart: of the other nodes nearer than the layout's offset, the count nearest each
 * push the node away by half of what they lack to that offset.
 */
package layout.organic.features;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MaxNodesCalculator implements ForceCalculator {

    private int count = 3;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Point computeForces(Node node, StepContext context, ForceVector force) {
        LayoutContext layout = context.getLayoutContext();
        double offset = layout.getOffset();
        List near = new ArrayList();
        for (Node other = Node.first(layout); other != null; other = other.getNext()) {
            if (other != node && Node.distance(node, other) < offset) near.add(other);
        }
        near.sort(Comparator.comparingDouble(other -> Node.distance(node, (Node) other)));
        for (int i = 0; i < Math.min(count, near.size()); i++) {
            Node other = (Node) near.get(i);
            Node.push(node, other, (offset - Node.distance(node, other)) / 2, context, force);
        }
        return force;
    }
}
