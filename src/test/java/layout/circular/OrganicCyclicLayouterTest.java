/*
 * Tests OrganicCyclicLayouter on rings with chords, stars and trees, mostly built with nodes at
 * (0,0), 30 by 30. Most tests go through run, which hands the layouter the graph and returns its
 * result, and then assertCircle, which checks the placement and measures the circle's radius; the
 * two must agree within 1e-6.
 */
package layout.circular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a.c.Y;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import layout.organic.features.CoolDownSettings;
import layout.organic.features.GenericOrganicLayouter;
import layout.organic.features.CoolDownPolicy;
import layout.organic.features.StepContext;
import org.junit.Test;

public class OrganicCyclicLayouterTest {
    private Y graph = new Y();
    private OrganicCyclicLayouter layouter = new OrganicCyclicLayouter();

    private a.a.J[] nodes(int count) {
        a.a.J[] nodes = new a.a.J[count];
        for (int i = 0; i < count; i++) nodes[i] = graph.createNode(0, 0, 30, 30);
        return nodes;
    }

    /** A ring with a chord from every third node across. */
    private a.a.J[] ring(int count) {
        a.a.J[] nodes = nodes(count);
        for (int i = 0; i < count; i++) graph.createEdge(nodes[i], nodes[(i + 1) % count]);
        // Chords start at every third node and reach half the ring ahead: in a ring of 6 they are
        // 0→3 and 3→0.
        for (int i = 0; i < count; i += 3) graph.createEdge(nodes[i], nodes[(i + count / 2) % count]);
        return nodes;
    }

    /** A directed tree, each node with three children. */
    private a.a.J[] tree(int count) {
        a.a.J[] nodes = nodes(count);
        // Node i's parent is (i − 1) / 3, so node k has children 3k+1 to 3k+3; in 25 nodes node 7
        // has the last three, 22 to 24.
        for (int i = 1; i < count; i++) graph.createEdge(nodes[(i - 1) / 3], nodes[i]);
        return nodes;
    }

    private double radius(a.a.J node) {
        return Math.hypot(graph.f_4(node), graph.b(node));
    }

    private double run() {
        // Every test sets the graph field before calling layout or relayout.
        layouter.graph = graph;
        return layouter.layout(graph.o(), 0);
    }

    /** Checks that the ring nodes lie on one circle, the others inside it, no two closer than a node's size; gives the radius. */
    private double assertCircle() {
        // The reference radius comes from one layout node; every other layout node must match it
        // within 1e-6.
        double radius = radius(layouter.getLayoutNodes().b_4());
        a.a.J[] all = new a.a.E(graph.o()).c_3();
        for (int i = 0; i < all.length; i++) {
            if (layouter.getLayoutNodes().contains(all[i])) assertEquals(radius, radius(all[i]), 1e-6);
            else assertTrue(radius(all[i]) < radius - 15);
            for (int j = 0; j < i; j++) {
                // Each pair is checked once, j below i, and no two nodes may be nearer than one
                // node size, 30.
                assertTrue(Math.hypot(graph.f_4(all[i]) - graph.f_4(all[j]), graph.b(all[i]) - graph.b(all[j])) >= 30);
            }
        }
        return radius;
    }

    @Test
    public void putsASmallGraphEvenlyOnOneCircle() {
        a.a.J[] nodes = ring(6);
        layouter.doLayout(graph);
        assertEquals(Arrays.asList(nodes), new ArrayList(layouter.getLayoutNodes()));
        for (int i = 0; i < 6; i++) {
            assertEquals(radius(nodes[0]), radius(nodes[i]), 1e-9);
            double angle = Math.atan2(graph.b(nodes[i]), graph.f_4(nodes[i]));
            // The sine is 0 when the angle equals π/6 + iπ/3 or that plus π, so node 0 lies at 30
            // or 210 degrees and node 1 at 90 or 270.
            assertEquals(0, Math.sin(angle - Math.PI / 6 - i * Math.PI / 3), 1e-9);
        }
    }

    @Test
    public void givesNodesOfDifferentSizesRoomOnTheCircle() {
        double[][] sizes = {{20, 20}, {40, 30}, {30, 60}, {50, 50}, {10, 10}};
        a.a.J[] nodes = new a.a.J[sizes.length];
        a.b.H[] boxes = new a.b.H[sizes.length];
        for (int i = 0; i < sizes.length; i++) nodes[i] = graph.createNode(0, 0, sizes[i][0], sizes[i][1]);
        layouter.doLayout(graph);
        for (int i = 0; i < sizes.length; i++) {
            boxes[i] = graph.j_3(nodes[i]);
            for (int j = 0; j < i; j++) {
                // Each alternative has the form start ≥ other start + other extent, true when one
                // box lies wholly past the other on one axis; at least one must hold for every
                // pair, so no two boxes overlap.
                assertTrue(boxes[i].d() >= boxes[j].d() + boxes[j].b() || boxes[j].d() >= boxes[i].d() + boxes[i].b()
                        || boxes[i].c() >= boxes[j].c() + boxes[j].a_4() || boxes[j].c() >= boxes[i].c() + boxes[i].a_4());
            }
        }
    }

    @Test
    public void secondEntryPutsASmallGraphOnACircleItFits() {
        ring(5);
        layouter.graph = graph;
        layouter.relayout(graph.o(), 0);
        assertCircle();
    }

    @Test
    public void keepsTheNodesOffTheCircleInsideIt() {
        ring(40);
        assertEquals(run(), assertCircle(), 1e-6);
        // A new graph and layouter give the star its own run, with nothing left from the ring.
        graph = new Y();
        layouter = new OrganicCyclicLayouter();
        a.a.J[] star = nodes(20);
        for (int i = 1; i < 20; i++) graph.createEdge(star[0], star[i]);
        assertEquals(run(), assertCircle(), 1e-6);
    }

    @Test
    public void putsTheOuterNodesOfLargerGraphsOnACircleAndTheOthersInside() {
        a.a.l sequence = new a.a.l();
        graph.putDataMap("y.layout.circular.OrganicCyclicLayouter.PERIPHERAL_SEQUENCE_DPKEY", sequence);
        ring(12);
        assertEquals(run(), assertCircle(), 1e-6);
        // Unlike the six-node ring, not every node of this twelve-node ring ends on the circle,
        // and the sequence registered above must hold exactly the layout nodes.
        assertTrue(layouter.getLayoutNodes().size() < 12);
        assertEquals(layouter.getLayoutNodes(), sequence.get(graph));
    }

    @Test
    public void putsEveryLeafOfADirectedTreeOnTheCircle() {
        a.a.J[] nodes = tree(25);
        assertEquals(run(), assertCircle(), 1e-6);
        // nodes 8 to 24 have no children
        for (int i = 8; i < 25; i++) assertTrue(layouter.getLayoutNodes().contains(nodes[i]));
        assertTrue(layouter.getLayoutNodes().size() < 25);
    }

    @Test
    public void putsFixedNodesOnTheCircle() {
        a.a.J[] nodes = tree(25);
        a.a.E fixed = new a.a.E();
        fixed.add(nodes[0]);
        // Nodes 0 and 1 have children, yet being fixed must put them on the circle.
        fixed.add(nodes[1]);
        layouter.setFixedNodes(fixed);
        assertEquals(run(), assertCircle(), 1e-6);
        assertTrue(layouter.getLayoutNodes().containsAll(fixed));
    }

    @Test
    public void sequencedModeStartsFromACompactLayoutAndKeepsEveryEdge() {
        a.a.J[] nodes = tree(25);
        // A self-loop at node 3 and a second edge 0→1, besides the tree's own, bring the count to
        // 24 + 2 = 26, which the run must keep.
        graph.createEdge(nodes[3], nodes[3]);
        graph.createEdge(nodes[0], nodes[1]);
        layouter.setSequenced(true);
        assertEquals(run(), assertCircle(), 1e-6);
        assertEquals(26, graph.edgeCount());
    }

    @Test
    public void fromSketchTakesTheRingInItsAngularOrder() {
        // twelve ring nodes drawn around (500, 300) in a shuffled order, four more inside
        int[] slots = {0, 5, 2, 9, 4, 1, 6, 11, 8, 3, 10, 7};
        a.a.J[] ring = new a.a.J[12];
        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * slots[i] / 6;
            ring[i] = graph.createNode(500 + 200 * Math.cos(angle), 300 + 200 * Math.sin(angle), 30, 30);
            if (i > 0) graph.createEdge(ring[i - 1], ring[i]);
        }
        for (int i = 0; i < 4; i++) graph.createEdge(graph.createNode(500 + 30 * i, 300, 30, 30), ring[3 * i]);
        layouter.setFromSketch(true);
        layouter.setSequencer(new CenterSequencer());
        run();
        List order = new ArrayList(layouter.getLayoutNodes());
        order.retainAll(Arrays.asList(ring));
        // The order may begin at any ring node, but from there each slot must be one more than the
        // last, modulo 12: starting at ring[3], slot 9, the next is ring[10], slot 10, then
        // ring[7], slot 11.
        int first = Arrays.asList(ring).indexOf(order.get(0));
        for (int i = 0; i < 12; i++) assertEquals((slots[first] + i) % 12, slots[Arrays.asList(ring).indexOf(order.get(i))]);
    }

    @Test
    public void fixedSizeKeepsTheRadiusItsNodesNeed() {
        tree(25);
        layouter.setFixedSize(true);
        layouter.graph = graph;
        // Dividing the circumference by 2π gives the radius the run may not exceed; it is read
        // after the graph is set.
        double target = layouter.getCircumference() / (2 * Math.PI);
        assertTrue(run() <= target + 1e-6);
        assertCircle();
    }

    @Test
    public void secondEntryLaysOutAroundThePreferredRadius() {
        tree(25);
        layouter.setPreferredRadius(150);
        layouter.graph = graph;
        layouter.relayout(graph.o(), 0);
        // The tolerance of 30 accepts any radius from 120 to 180.
        assertEquals(150, assertCircle(), 30);
    }

    @Test
    public void secondEntryWorksInFixedSizeModeToo() {
        tree(25);
        layouter.setFixedSize(true);
        layouter.graph = graph;
        layouter.relayout(graph.o(), 0);
        assertCircle();
    }

    @Test(expected = ClassCastException.class)
    public void setsTheDurationOfTheCoolDownSettingsOnly() {
        GenericOrganicLayouter organic = new GenericOrganicLayouter(true);
        layouter.setLayoutDuration(organic, 1234);
        assertEquals(1234, ((CoolDownSettings) organic.getCoolDownPolicy()).getMaxTime());
        // GenericOrganicLayouter(true) starts with CoolDownSettings, as the cast above needs; with
        // this other policy the second setLayoutDuration call must throw the expected
        // ClassCastException.
        organic.setCoolDownPolicy(new CoolDownPolicy() {
            public double computeFactor(StepContext context) {
                return 1;
            }

            public boolean isCoolDownDone(StepContext context) {
                return true;
            }
        });
        layouter.setLayoutDuration(organic, 1234);
    }
}
