/*
 * Checks how GenericOrganicLayouter lays out small graphs under its settings, cool-down policies,
 * features and parameters. Each test builds nodes and edges on the graph field, runs doLayout and
 * then checks distances or positions of node centres. Stages added with addStage run during a run
 * and let a test read the layout context or record values. Helpers make zero-size nodes, measure
 * centre distances, build a layouter with given settings, and build and measure a 12-node ring.
 * JUnit 4 makes a new instance per test, so each test starts with an empty graph.
 */
package layout.organic.features;

import app.base.DataMap;
import app.base.ElementMap;
import app.base.GraphElement;
import app.layout.LayoutGraph;
import app.layout.NodeBounds;
import app.layout.organic.features.grid.Grid;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class GenericOrganicLayouterTest {

    private final LayoutGraph graph = new LayoutGraph();

    /**
     * Nodes get width and height 0, so only their positions take part in the checks.
     */
    private GraphElement node(double x, double y) {
        return graph.createNode(x, y, 0, 0);
    }

    /**
     * Euclidean distance between the two centres; for example, centres (0, 0) and (3, 4) give 5.
     */
    private double dist(GraphElement a, GraphElement b) {
        NodeBounds p = graph.getNodeBounds(a), q = graph.getNodeBounds(b);
        return Math.hypot(p.getCenterX() - q.getCenterX(), p.getCenterY() - q.getCenterY());
    }

    /**
     * Uses the false constructor flag and deterministic mode, as the tests that build their
     * layouter by hand also set; settings may be null.
     */
    private static GenericOrganicLayouter layouter(GenericOrganicSettings settings) {
        GenericOrganicLayouter layouter = new GenericOrganicLayouter(false);
        layouter.setSettings(settings);
        layouter.setDeterministic(true);
        return layouter;
    }

    /** A force that asks every node to move by (x, y). */
    private static Parameter constant(double x, double y) {
        // The lambda ignores the node and context, writes (x, y, 0) into the vector it is handed
        // and returns that same vector.
        return new Parameter((n, c, f) -> { f.set(x, y, 0); return f; }, Parameter.NUMERIC, 0, 1);
    }

    @Test
    public void organicLayoutSpreadsNodesAndKeepsNeighboursNear() {
        GraphElement[] n = new GraphElement[6];
        for (int i = 0; i < 6; i++) n[i] = node(0, 0);
        // The edges join 0-1, 2-3 and 4-5, so the graph is three separate pairs, all starting on
        // the origin.
        for (int i = 0; i < 6; i += 2) graph.createEdge(n[i], n[i + 1]);
        GenericOrganicLayouter layouter = new GenericOrganicLayouter(true);
        layouter.setDeterministic(true);
        double[] last = new double[2];
        // The stage overwrites last on each call, so after the run it holds the temperature and
        // energy of the final stage.
        layouter.addStage((s, p) -> {
            last[0] = s.getLayoutContext().getTemperature();
            last[1] = s.getLayoutContext().getEnergy();
        });
        layouter.doLayout(graph);
        for (int i = 0; i < 6; i += 2) {
            for (int j = 0; j < 6; j++) {
                // j / 2 != i / 2 picks only nodes of other pairs; for i = 0 these are j = 2 to 5,
                // each of which must be farther than the partner.
                if (j / 2 != i / 2) assertTrue(dist(n[i], n[i + 1]) < dist(n[i], n[j]));
            }
            // The partner must also be more than 20 away, so pairs are not collapsed onto one
            // spot.
            assertTrue(dist(n[i], n[i + 1]) > 20);
        }
        assertTrue(last[0] < 0.05 && last[1] < 0.03);
    }

    @Test
    public void settingsChangeWhatTheRunUses() {
        // a and c start 1 apart and are joined only through b; with spacing, maxNodes and rotation
        // all 0, a and c end within 20 and the a-b edge near 50.
        GraphElement a = node(0, 0), b = node(0, 10), c = node(1, 0);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        GenericOrganicSettings settings = new GenericOrganicSettings();
        settings.setSpacing(0);
        settings.setMaxNodes(0);
        settings.setRotation(0);
        layouter(settings).doLayout(graph);
        assertTrue(dist(a, c) < 20);
        assertEquals(50, dist(a, b), 5);
        // The second run starts from where the first left the nodes; with node count 2, a and c
        // end about 100 apart.
        settings.setNodeCount(2);
        layouter(settings).doLayout(graph);
        assertEquals(100, dist(a, c), 10);

        LayoutGraph pair = new LayoutGraph();
        // The bounds are fetched before the run and read after it, so the check relies on them
        // showing the positions the run wrote; two unlinked nodes with maxNodes 1 end about 30
        // apart.
        NodeBounds p = pair.getNodeBounds(pair.createNode(0, 0, 0, 0));
        NodeBounds q = pair.getNodeBounds(pair.createNode(0, 0, 0, 0));
        settings.setMaxNodes(1);
        layouter(settings).doLayout(pair);
        assertEquals(30, Math.hypot(p.getCenterX() - q.getCenterX(), p.getCenterY() - q.getCenterY()), 3);
    }

    @Test
    public void applyScaleLevelPicksItsBand() {
        GenericOrganicSettings s = new GenericOrganicSettings();
        // Each row is {scale level, max distance, node count, max nodes}; for example 0.45 gives
        // 0, 2 and 2, and levels -1 and 1.5 outside 0..1 still land in a band.
        double[][] cases = {{0, 0, 1, 1}, {-1, 0, 2, 1}, {0.45, 0, 2, 2}, {0.55, 0, 3, 2}, {0.75, 0.1, 3, 3},
                {0.95, 0.6, 3, 3}, {1.5, 2, 3, 3}};
        for (double[] k : cases) {
            s.applyScaleLevel(k[0]);
            assertEquals(k[1], s.getMaxDistance(), 0);
            assertEquals((int) k[2], s.getNodeCount());
            assertEquals((int) k[3], s.getMaxNodes());
        }
    }

    @Test
    public void coolDownPoliciesEndTheRunAndReportProgress() {
        // Five unlinked nodes 40 apart on the x axis.
        for (int i = 0; i < 5; i++) node(i * 40, 0);
        GenericOrganicLayouter layouter = layouter(new GenericOrganicSettings());
        CoolDownSettings policy = new CoolDownSettings();
        policy.setMaxNodes(10);
        layouter.setCoolDownPolicy(policy);
        List progress = new ArrayList();
        // The raw list holds boxed doubles, so comparing with Arrays.asList(0.5, 1.0) uses
        // Double.equals: exactly two stages ran, with factors 0.5 and 1.0.
        layouter.addStage((s, p) -> progress.add(layouter.getCoolDownPolicy().computeFactor(s)));
        layouter.doLayout(graph);
        assertEquals(Arrays.asList(0.5, 1.0), progress);

        ScaledCoolDownSettings scaled = new ScaledCoolDownSettings();
        // A scale of 0.5 gives a min distance of 0.26 and a max factor of 0.11.
        scaled.setScale(0.5);
        assertEquals(0.26, scaled.getMinDistance(), 1e-9);
        assertEquals(0.11, scaled.getMaxFactor(), 1e-9);
        // The new stage sleeps 250 ms against a maxTime of 200, so the run ends after one stage,
        // whose factor lies strictly between 0 and 1; progress is cleared first because the first
        // run filled it.
        scaled.setMaxTime(200);
        layouter.setCoolDownPolicy(scaled);
        progress.clear();
        layouter.addStage((s, p) -> {
            try { Thread.sleep(250); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        });
        layouter.doLayout(graph);
        assertEquals(1, progress.size());
        assertTrue((double) progress.get(0) > 0 && (double) progress.get(0) < 1);
    }

    @Test
    public void zeroLimitsMeanNoLimit() {
        CoolDownSettings policy = new CoolDownSettings();
        // Setting a limit and then 0 shows that 0 replaces an earlier limit with the largest value
        // of the type.
        policy.setMaxNodes(5);
        policy.setMaxTime(5);
        policy.setMaxNodes(0);
        policy.setMaxTime(0);
        assertEquals(Integer.MAX_VALUE, policy.getMaxNodes());
        assertEquals(Long.MAX_VALUE, policy.getMaxTime());
    }

    /** A 12-cycle of nodes on one spot. */
    private GraphElement[] cycle() {
        GraphElement[] n = new GraphElement[12];
        for (int i = 0; i < 12; i++) n[i] = node(0, 0);
        // (i + 1) % 12 joins node 11 back to node 0, closing the ring.
        for (int i = 0; i < 12; i++) graph.createEdge(n[i], n[(i + 1) % 12]);
        return n;
    }

    /** The mean distance of the pairs whose indices lie k apart on the cycle, for k from 1 to 6. */
    private double[] meanDistances(GraphElement[] n) {
        // Index 0 is left unused so mean[k] lines up with k; each of the 12 terms is divided by
        // 12, so if all neighbours sit 40 apart, mean[1] is 40.
        double[] mean = new double[7];
        for (int i = 0; i < 12; i++) {
            for (int k = 1; k <= 6; k++) mean[k] += dist(n[i], n[(i + k) % 12]) / 12;
        }
        return mean;
    }

    @Test
    public void aNodeWithManyNeighboursStaysInTheMiddle() {
        GraphElement hub = node(0, 0);
        GraphElement[] leaves = new GraphElement[20];
        // A star of 20 leaves, all starting on the hub's spot.
        for (int i = 0; i < 20; i++) graph.createEdge(hub, leaves[i] = node(0, 0));
        GenericOrganicLayouter layouter = new GenericOrganicLayouter(true);
        layouter.setDeterministic(true);
        layouter.doLayout(graph);
        double x = 0, y = 0;
        for (GraphElement leaf : leaves) {
            assertTrue(dist(hub, leaf) > 50 && dist(hub, leaf) < 200);
            // Dividing each coordinate by 20 as it is added gives the leaves' centroid, which the
            // hub must be within 10 of.
            x += graph.getNodeBounds(leaf).getCenterX() / 20;
            y += graph.getNodeBounds(leaf).getCenterY() / 20;
        }
        NodeBounds h = graph.getNodeBounds(hub);
        assertEquals(0, Math.hypot(h.getCenterX() - x, h.getCenterY() - y), 10);
    }

    @Test
    public void rotationTurnsTheLayoutWithoutStretchingIt() {
        GraphElement[] n = cycle();
        GenericOrganicSettings settings = new GenericOrganicSettings();
        settings.setRotation(0);
        layouter(settings).doLayout(graph);
        double[] still = meanDistances(n);
        double angle = Math.atan2(graph.getNodeBounds(n[0]).getCenterY(), graph.getNodeBounds(n[0]).getCenterX());
        // Every node goes back to the origin so the second run starts from the same place as the
        // first.
        for (GraphElement e : n) graph.getNodeBounds(e).setCenter(0, 0);
        settings.setRotation(0.25);
        layouter(settings).doLayout(graph);
        double[] turned = meanDistances(n);
        // Ratios within 0.1 of 1 for every ring distance k show the shape kept its size.
        for (int k = 1; k <= 6; k++) assertEquals(1, turned[k] / still[k], 0.1);
        double turnedAngle = Math.atan2(graph.getNodeBounds(n[0]).getCenterY(), graph.getNodeBounds(n[0]).getCenterX());
        // |sin| above 0.2 means n[0]'s direction from the origin turned by more than about 11.5
        // degrees and not by nearly a half turn.
        assertTrue(Math.abs(Math.sin(turnedAngle - angle)) > 0.2);
    }

    @Test
    public void coolDownFeatureCoolsTheNodesOfSmallGroupsSooner() {
        // Two groups: a-b of two nodes near the origin and the chain c-d-e of three nodes near x =
        // 100.
        GraphElement a = node(0, 0), b = node(1, 0), c = node(100, 0), d = node(101, 0), e = node(102, 0);
        graph.createEdge(a, b);
        graph.createEdge(c, d);
        graph.createEdge(d, e);
        ElementMap values = new ElementMap();
        GenericOrganicLayouter layouter = layouter(new GenericOrganicSettings());
        layouter.addParameter(new Parameter((n, s, f) -> {
            // The calculator records each entry's key and value at level 10 and returns f
            // untouched, so it adds no force.
            if (s.getLayoutContext().getLevel() == 10) values.put(n.getKey(), n.getValue());
            return f;
        }, Parameter.NUMERIC, 0, 1));
        layouter.addFeature(new CoolDownFeature(0.02));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture what the run prints; finally puts it back
        // even if doLayout throws.
        System.setOut(new PrintStream(printed));
        try {
            layouter.doLayout(graph);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("returning factor 0.05"));
        // a's value is 0.95^10, about 0.599, while e's is (1 - 0.1/3)^10, about 0.712: the
        // per-level step is 0.1 divided by the group size, so the two-node group cools faster.
        assertEquals(Math.pow(0.95, 10), (double) values.get(a), 1e-12);
        assertEquals(Math.pow(1 - 0.1 / 3, 10), (double) values.get(e), 1e-12);
        // The feature's data provider is gone from the graph after the run.
        assertNull(graph.getDataProvider(CoolDownFeature.COOL_DOWN_FACTOR_KEY));

        CoolDownFeature off = new CoolDownFeature(0.02);
        // With factor 0, a's value at level 10 stays 1; values is reused and a's entry is
        // overwritten.
        off.setFactor(0);
        layouter = layouter(new GenericOrganicSettings());
        layouter.addParameter(new Parameter((n, s, f) -> {
            if (s.getLayoutContext().getLevel() == 10) values.put(n.getKey(), n.getValue());
            return f;
        }, Parameter.NUMERIC, 0, 1));
        layouter.addFeature(off);
        layouter.doLayout(graph);
        assertEquals(1, (double) values.get(a), 0);
    }

    @Test
    public void nodeGridFeatureHoldsTheNodesDuringARun() {
        List nodes = Arrays.asList(node(0, 0), node(0, 0), node(300, 0));
        GenericOrganicLayouter layouter = layouter(new ExtendedSettings());
        layouter.addFeature(new NodeGridFeature(100));
        List grids = new ArrayList();
        layouter.addStage((s, p) -> {
            Grid grid = NodeGridFeature.getNodeGrid(s.getLayoutContext());
            // During every stage, each node must be found in the grid cell that cellOf names for
            // it.
            for (Object n : nodes) assertTrue(grid.getNodes(grid.cellOf(n)).contains(n));
            grids.add(grid);
        });
        layouter.doLayout(graph);
        assertFalse(grids.isEmpty());
        // After the run the grid key is removed, and one grid provider remains, mapping the third
        // node to a list holding only itself.
        assertNull(graph.getDataProvider(NodeGridFeature.NODE_GRID_KEY));
        assertEquals(1, graph.getGridProviders().size());
        assertEquals(Arrays.asList(nodes.get(2)), ((DataMap) graph.getGridProviders().get(0)).get(nodes.get(2)));
        try {
            // Asking the graph itself for the grid, outside a run's context, throws
            // IllegalStateException with a hint to add the feature.
            NodeGridFeature.getNodeGrid(graph);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("Has the feature NodeGridFeature been added"));
        }
    }

    @Test
    public void fixedGroupKeepsItsArrangement() {
        GraphElement a = node(0, 0), b = node(40, 0), c = node(0, 5), d = node(40, 5);
        graph.createEdge(a, c);
        graph.createEdge(b, d);
        // a and b form group "g"; c and d are outside it but are linked to it by edges.
        graph.createEdge(a, d);
        ElementMap groups = new ElementMap();
        groups.put(a, "g");
        groups.put(b, "g");
        graph.putDataMap(FixedGroupingFeature.FIXED_GROUP_KEY, groups);
        GenericOrganicLayouter layouter = layouter(new GenericOrganicSettings());
        layouter.addFeature(new FixedGroupingFeature());
        layouter.doLayout(graph);
        NodeBounds pa = graph.getNodeBounds(a), pb = graph.getNodeBounds(b);
        // b stays exactly (40, 0) from a, so the group moves as one piece without turning; a ends
        // marked, while c ends unmarked and more than 20 from a.
        assertEquals(40, pb.getCenterX() - pa.getCenterX(), 1e-9);
        assertEquals(0, pb.getCenterY() - pa.getCenterY(), 1e-9);
        assertTrue(dist(a, c) > 20 && a.isMarked() && !c.isMarked());
    }

    /**
     * The timeout fails the test if the run does not end within 10 seconds.
     */
    @Test(timeout = 10000)
    public void displacementPullsOutsideNodesTowardItsTemplate() {
        GraphElement far = node(100, 0), near = node(1, 1);
        GenericOrganicLayouter layouter = layouter(null);
        // With null settings the displacement is the only force: the outside node at x 100 ends
        // near x 4, and the near node keeps x 1 exactly.
        layouter.addParameter(new Parameter(new DisplacementCalculator(new DefaultPoint(0, 0), 2, 6, 6),
                Parameter.NUMERIC, 0, 1));
        layouter.doLayout(graph);
        assertEquals(4, graph.getNodeBounds(far).getCenterX(), 1);
        assertEquals(1, graph.getNodeBounds(near).getCenterX(), 0);

        // The second run starts from the first run's end positions, using a calculator built
        // without arguments and given radius 2 and max length 6.
        DisplacementCalculator flat = new DisplacementCalculator();
        flat.setRadius(2);
        flat.setMaxLength(6);
        layouter = layouter(null);
        layouter.addParameter(new Parameter(flat, Parameter.NUMERIC, 0, 1));
        layouter.doLayout(graph);
        assertEquals(4, graph.getNodeBounds(far).getCenterX(), 1);
        assertEquals(1, graph.getNodeBounds(near).getCenterY(), 0);
    }

    @Test
    public void settingsVariantsLayOutLikeTheGenericSettings() {
        GraphElement[] n = cycle();
        for (GenericOrganicSettings s : new GenericOrganicSettings[] {new DefaultSettings(), new ExtendedSettings(),
                new StrategySettings(false), new StrategySettings(true)}) {
            for (GraphElement e : n) graph.getNodeBounds(e).setCenter(0, 0);
            // Grid providers are counted before the run, so only those added by this run count;
            // ExtendedSettings must add exactly one and the others none.
            int grids = graph.getGridProviders().size();
            s.setMaxNodes(2);
            s.setNodeCount(3);
            assertEquals(2, s.getMaxNodes());
            assertEquals(3, s.getNodeCount());
            layouter(s).doLayout(graph);
            double[] mean = meanDistances(n);
            // Ring neighbours must be closer on average than nodes farther round the ring, and
            // every pair of nodes more than 30 apart.
            for (int k = 2; k <= 6; k++) assertTrue(mean[1] < mean[k]);
            for (int i = 0; i < 12; i++) {
                for (int j = 0; j < i; j++) assertTrue(dist(n[i], n[j]) > 30);
            }
            assertEquals(s instanceof ExtendedSettings ? 1 : 0, graph.getGridProviders().size() - grids);
        }
    }

    @Test
    public void disabledParametersAddNoForce() {
        GraphElement a = node(0, 0);
        node(0, 0);
        GenericOrganicLayouter layouter = layouter(null);
        layouter.addFeature(new GenericFeature() {
            public void configure(SettingsBuilder builder) {
                // The first force is added while enabled and the second after setEnabled(false);
                // a's x staying 0 while its y passes 1 shows only the first acts.
                builder.addParameter(constant(0, 1));
                builder.setEnabled(false);
                builder.addParameter(constant(1, 0));
            }
        });
        layouter.doLayout(graph);
        assertEquals(0, graph.getNodeBounds(a).getCenterX(), 0);
        assertTrue(graph.getNodeBounds(a).getCenterY() > 1);
    }

    @Test
    public void perNodeCalculatorListsActOnTheirNodesOnly() {
        GraphElement a = node(0, 0), b = node(50, 0);
        ElementMap lists = new ElementMap();
        // Only a gets a list, with moves (1, 0) and (0, 2); y/x of exactly 2 shows they add as (1,
        // 2) on every step, and b stays at x 50.
        lists.put(a, Arrays.asList(constant(1, 0).getCalculator(), constant(0, 2).getCalculator()));
        graph.putDataMap(NodeSpecificForceProvider.KEY, lists);
        layouter(null).doLayout(graph);
        NodeBounds pa = graph.getNodeBounds(a);
        assertTrue(pa.getCenterX() > 1);
        assertEquals(2, pa.getCenterY() / pa.getCenterX(), 1e-9);
        assertEquals(50, graph.getNodeBounds(b).getCenterX(), 0);
    }

    @Test
    public void parameterValuesMustFitTypeAndRange() {
        Parameter p = constant(0, 0);
        // -0.1 and 1.1 lie outside the range 0 to 1, and NaN is rejected too.
        for (double bad : new double[] {-0.1, 1.1, Double.NaN}) {
            try {
                p.setValue(bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // A parameter with range 2 to 5 starts with value 2.
        assertEquals(2, new Parameter(null, Parameter.NUMERIC, 2, 5).getValue(), 0);
        assertFalse(Parameter.LOGARITHMIC.isValid(-1));
        assertEquals(1, Parameter.LOGARITHMIC.evaluate(1), 1e-12);
        assertEquals(9, Parameter.SQUARE.evaluate(3), 0);
        assertEquals(0.25, Parameter.CIRCULAR.evaluate(1.25), 0);
        p.setScale(Parameter.SQUARE);
        p.setValue(0.5);
        // With the SQUARE scale, a value of 0.5 gives a weight of 0.25.
        assertEquals(0.25, p.getWeight(), 0);
    }
}
