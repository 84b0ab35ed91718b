/*
 * The generic organic layouter. A run (doLayout) lets the settings, every added feature and every
 * feature they register configure a SettingsBuilder of their own, then runs every finalizer, every
 * initializer, and the iterations until the cool-down policy is done. Each iteration moves every
 * node, one after the other, by the weighted sum of the enabled parameters' forces, damped by the
 * temperature and by the node's share of it (its value: 1 unless a feature such as CoolDownFeature
 * lowers it); after it run every completer and every added stage. Then come the updaters, the
 * nodes' new centres are written to the graph, and the callbacks added to the ProcessContext run.
 * The temperature starts at 1 and falls each iteration to the lower of COOLING times itself and 1
 * minus the policy's progress.
 * Besides the parameters, every run has the per-node calculator lists of NodeSpecificForceProvider.
 */
package layout.organic.features;

import app.base.ElementCursor;
import app.base.GraphElement;
import app.base.ModelCursor;
import app.base.NodeCursor;
import app.layout.AbstractLayoutStage;
import app.layout.LayoutGraph;
import app.layout.NodeBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class GenericOrganicLayouter extends AbstractLayoutStage {

    /** The share of the temperature kept from one iteration to the next, at most. */
    static final double COOLING = 0.95;

    private GenericOrganicSettings settings;
    private final List features = new ArrayList();
    private final List parameters = new ArrayList();
    private final List stages = new ArrayList();
    private CoolDownPolicy coolDownPolicy = new CoolDownSettings();
    private boolean deterministic;
    private double scale = 50;
    private double offset = 30;

    /**
     * @param defaultSettings whether the layouter starts with a new GenericOrganicSettings
     * (otherwise it has none until setSettings).
     */
    public GenericOrganicLayouter(boolean defaultSettings) {
        if (defaultSettings) settings = new GenericOrganicSettings();
    }

    public void setSettings(GenericOrganicSettings settings) {
        this.settings = settings;
    }

    public void addFeature(GenericFeature feature) {
        features.add(feature);
    }

    /** Adds a parameter that every run has, enabled, after those of the features. */
    public void addParameter(Parameter parameter) {
        parameters.add(parameter);
    }

    public void removeParameter(Parameter parameter) {
        parameters.remove(parameter);
    }

    /** Adds a step that runs after each iteration, after the completers. */
    public void addStage(StepCallback stage) {
        stages.add(stage);
    }

    public void removeStage(StepCallback stage) {
        stages.remove(stage);
    }

    public CoolDownPolicy getCoolDownPolicy() {
        return coolDownPolicy;
    }

    public void setCoolDownPolicy(CoolDownPolicy coolDownPolicy) {
        this.coolDownPolicy = coolDownPolicy;
    }

    /** Whether the runs' random source starts from a fixed seed, so equal runs give equal layouts. */
    public void setDeterministic(boolean deterministic) {
        this.deterministic = deterministic;
    }

    /** The preferred distance of connected nodes: the layout's scale. */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /** The distance below which nodes crowd each other: the layout's offset. */
    public void setOffset(double offset) {
        this.offset = offset;
    }

    public boolean canLayout(LayoutGraph graph) {
        return true;
    }

    public void doLayout(LayoutGraph graph) {
        new Run(graph).execute();
    }

    /** One run: the LayoutContext, StepContext and ProcessContext of a doLayout call. */
    private final class Run implements LayoutContext, StepContext, ProcessContext {
        private final LayoutGraph graph;
        private final Map infos = new HashMap();
        private Node first;
        private final List callbacks = new ArrayList();
        private final LayoutTimer timer = new LayoutTimer();
        private final Random random = deterministic ? new Random(0) : new Random();
        private final DefaultPoint center = new DefaultPoint();
        private double temperature = 1;
        private double energy;
        private double width;
        private double height;
        private double spread;
        private double density;
        private int level;
        private int placed;

        Run(LayoutGraph graph) {
            this.graph = graph;
            Node last = null;
            for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) {
                NodeBounds bounds = graph.getNodeBounds(nc.current());
                Node node = new Node(nc.current(), bounds.getCenterX(), bounds.getCenterY());
                infos.put(nc.current(), new ElementInfo(node));
                if (last == null) first = node; else last.link(node);
                last = node;
            }
            for (ElementCursor ec = graph.edges(); ec.valid(); ec.next()) {
                ElementInfo source = getInfo(ec.current().source());
                ElementInfo target = getInfo(ec.current().target());
                if (source != target) {
                    source.getNeighbors().add(target.getNode());
                    target.getNeighbors().add(source.getNode());
                }
            }
        }

        void execute() {
            EntryTable table = new EntryTable();
            table.add(new Parameter(new NodeSpecificForceProvider(), Parameter.NUMERIC, 1, 1), NodeEntry.ENABLED);
            List builders = configure(table);
            for (Iterator it = parameters.iterator(); it.hasNext(); ) {
                table.add((Parameter) it.next(), NodeEntry.ENABLED);
            }
            List finalizers = new ArrayList(), initializers = new ArrayList();
            List completers = new ArrayList(), updaters = new ArrayList();
            for (Iterator it = builders.iterator(); it.hasNext(); ) {
                SettingsBuilder builder = (SettingsBuilder) it.next();
                if (builder.finalizer != null) finalizers.add(builder.finalizer);
                if (builder.initializer != null) initializers.add(builder.initializer);
                if (builder.completer != null) completers.add(builder.completer);
                if (builder.updater != null) updaters.add(builder.updater);
            }
            completers.addAll(stages);
            timer.start();
            if (first != null) measure();
            apply(finalizers);
            apply(initializers);
            while (!coolDownPolicy.isCoolDownDone(this)) {
                temperature = Math.min(temperature * COOLING, 1 - coolDownPolicy.computeFactor(this));
                iterate(table.getEntries());
                apply(completers);
            }
            apply(updaters);
            for (Node node = first; node != null; node = node.getNext()) {
                Point p = node.getPosition();
                graph.getNodeBounds(node.getKey()).setCenter(p.getX(), p.getY());
            }
            apply(callbacks);
        }

        /** Configures the settings, the features and the features they register, a builder each. */
        private List configure(EntryTable table) {
            List pending = new ArrayList();
            if (settings != null) pending.add(settings);
            pending.addAll(features);
            Set classes = new HashSet();
            for (Iterator it = pending.iterator(); it.hasNext(); ) classes.add(it.next().getClass());
            List builders = new ArrayList();
            for (int i = 0; i < pending.size(); i++) {
                SettingsBuilder builder = new SettingsBuilder(table);
                ((GenericFeature) pending.get(i)).configure(builder);
                builders.add(builder);
                for (Iterator it = builder.registered.iterator(); it.hasNext(); ) {
                    Class featureClass = (Class) it.next();
                    if (classes.add(featureClass)) {
                        try {
                            pending.add(featureClass.getDeclaredConstructor().newInstance());
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalArgumentException("Cannot create " + featureClass.getName(), e);
                        }
                    }
                }
            }
            return builders;
        }

        private void apply(List steps) {
            for (int i = 0; i < steps.size(); i++) ((StepCallback) steps.get(i)).apply(this, this);
        }

        private void iterate(List entries) {
            measure();
            DefaultPoint sum = new DefaultPoint();
            DefaultPoint force = new DefaultPoint();
            double moved = 0;
            for (Node node = first; node != null; node = node.getNext()) {
                sum.clear();
                for (Iterator it = entries.iterator(); it.hasNext(); ) {
                    NodeEntry entry = (NodeEntry) it.next();
                    double weight = entry.getCalculator().getWeight();
                    if (!entry.isEnabled() || weight == 0) continue;
                    force.clear();
                    Point p = entry.getCalculator().getCalculator().computeForces(node, this, force);
                    sum.set(sum.getX() + weight * p.getX(), sum.getY() + weight * p.getY(), 0);
                }
                double damping = temperature * node.getValue();
                node.moveTo(node.getPosition().getX() + sum.getX() * damping,
                        node.getPosition().getY() + sum.getY() * damping);
                moved += Math.hypot(sum.getX(), sum.getY()) * damping;
                placed++;
            }
            energy = moved / (getCount() * scale);
            level++;
        }

        /** Takes the centre, size, spread and density of the nodes' current positions. */
        private void measure() {
            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (Node node = first; node != null; node = node.getNext()) {
                minX = Math.min(minX, node.getPosition().getX());
                maxX = Math.max(maxX, node.getPosition().getX());
                minY = Math.min(minY, node.getPosition().getY());
                maxY = Math.max(maxY, node.getPosition().getY());
            }
            center.set((minX + maxX) / 2, (minY + maxY) / 2, 0);
            width = maxX - minX;
            height = maxY - minY;
            double sum = 0;
            for (Node node = first; node != null; node = node.getNext()) {
                Point p = node.getPosition();
                sum += Math.hypot(p.getX() - center.getX(), p.getY() - center.getY());
            }
            spread = sum / getCount();
            density = getCount() / Math.max(1, width * height);
        }

        public Node getNode(ModelCursor cursor) {
            ElementCursor elements = cursor.elements();
            ElementInfo info = elements.valid() ? getInfo(elements.current()) : null;
            return info == null ? null : info.getNode();
        }

        public ElementInfo getInfo(GraphElement node) {
            return (ElementInfo) infos.get(node);
        }

        public int getCount() {
            return infos.size();
        }

        public double getScale() {
            return scale;
        }

        public double getDensity() {
            return density;
        }

        public double getSpread() {
            return spread;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public double getOffset() {
            return offset;
        }

        public double getTemperature() {
            return temperature;
        }

        public double getEnergy() {
            return energy;
        }

        public Point getCenter() {
            return center;
        }

        public int getLevel() {
            return level;
        }

        public LayoutGraph getGraph() {
            return graph;
        }

        public LayoutContext getLayoutContext() {
            return this;
        }

        public int getPlacedNodes() {
            return placed;
        }

        public Object getTimer() {
            return timer;
        }

        public Random getRandom() {
            return random;
        }

        public void addCallback(StepCallback callback) {
            callbacks.add(callback);
        }
    }
}
