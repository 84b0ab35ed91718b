/*
 * The graph that layouts work on. Its nodes and edges are GraphElements; it keeps each node's
 * NodeBounds, each edge's EdgeEndpoints and source and target ports (offsets from the node's
 * centre), and data maps by key. Data maps and data providers are one store.
 */
package app.layout;

import app.base.DataMap;
import app.base.ElementCursor;
import app.base.ElementMap;
import app.base.GraphElement;
import app.base.NodeCursor;
import app.geom.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutGraph {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map bounds = new HashMap();
    private final Map endpoints = new HashMap();
    private final Map sourcePorts = new HashMap();
    private final Map targetPorts = new HashMap();
    private final Map dataMaps = new HashMap();
    private final List gridProviders = new ArrayList();
    private int nextId;

    /** Creates a node of size 30 x 30 at the origin. */
    public GraphElement createNode() {
        return createNode(0, 0, 30, 30);
    }

    public GraphElement createNode(double x, double y, double width, double height) {
        GraphElement node = new GraphElement(nextId++);
        nodes.add(node);
        bounds.put(node, new NodeBounds(x, y, width, height));
        return node;
    }

    /** Creates an edge whose ends start at the centres of its nodes. */
    public GraphElement createEdge(GraphElement source, GraphElement target) {
        GraphElement edge = new GraphElement(nextId++, source, target);
        edges.add(edge);
        endpoints.put(edge, new EdgeEndpoints(centerOf(source), centerOf(target)));
        return edge;
    }

    private Point centerOf(GraphElement node) {
        NodeBounds b = getNodeBounds(node);
        return new Point(b.getCenterX(), b.getCenterY());
    }

    /**
     * Puts in a node or an edge made elsewhere (by a subclass) or taken out with remove. One new to
     * this graph gets a 30 x 30 box at the origin, or ends at its nodes' centres.
     */
    public void add(GraphElement element) {
        if (element.isEdge()) {
            edges.add(element);
            endpoints.putIfAbsent(element, new EdgeEndpoints(centerOf(element.source()), centerOf(element.target())));
        } else {
            nodes.add(element);
            bounds.putIfAbsent(element, new NodeBounds(0, 0, 30, 30));
        }
    }

    /** Takes a node or an edge out of the graph; its box or ends are kept for add. */
    public void remove(GraphElement element) {
        nodes.remove(element);
        edges.remove(element);
    }

    public NodeCursor nodes() {
        return new NodeCursor(new ArrayList(nodes));
    }

    public ElementCursor edges() {
        return new ElementCursor(new ArrayList(edges));
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public int edgeCount() {
        return edges.size();
    }

    public GraphElement firstNode() {
        return nodes.isEmpty() ? null : (GraphElement) nodes.get(0);
    }

    public GraphElement firstEdge() {
        return edges.isEmpty() ? null : (GraphElement) edges.get(0);
    }

    public NodeBounds getNodeBounds(GraphElement node) {
        return (NodeBounds) bounds.get(node);
    }

    public EdgeEndpoints getEdgeEndpoints(GraphElement edge) {
        return (EdgeEndpoints) endpoints.get(edge);
    }

    public Point getSourcePort(GraphElement edge) {
        return (Point) sourcePorts.get(edge);
    }

    public void setSourcePort(GraphElement edge, Point offset) {
        sourcePorts.put(edge, offset);
    }

    public Point getTargetPort(GraphElement edge) {
        return (Point) targetPorts.get(edge);
    }

    public void setTargetPort(GraphElement edge, Point offset) {
        targetPorts.put(edge, offset);
    }

    public ElementMap createElementMap() {
        return new ElementMap();
    }

    public DataMap getDataMap(Object key) {
        return (DataMap) dataMaps.get(key);
    }

    public void putDataMap(Object key, DataMap map) {
        dataMaps.put(key, map);
    }

    public DataMap getDataProvider(Object key) {
        return getDataMap(key);
    }

    public void removeDataProvider(Object key) {
        dataMaps.remove(key);
    }

    /** Adds a data provider under itself as its key, so removeDataProvider(provider) takes it off. */
    public void addDataProvider(DataMap provider) {
        putDataMap(provider, provider);
    }

    /**
     * Adds a provider of node grids (a DataMap from a node to the nodes of its grid cell), kept
     * apart from the data maps.
     */
    public void addGridProvider(DataMap provider) {
        gridProviders.add(provider);
    }

    public List getGridProviders() {
        return gridProviders;
    }
}
