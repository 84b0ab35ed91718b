/*
 * Keeps named realizer configurations in a hash map and attaches them to PathPointCollector nodes.
 * Each configuration is built from an options map whose keys are Class objects, one per slot, and
 * classes are loaded on first use and cached in PathPointCollector's static fields, so lookup and
 * construction share one cache. addConfiguration builds and stores a configuration, and
 * getConfiguredValue reads one slot by class. setRealizer and applyConfiguration put a
 * configuration on a node and then call updateNode, which applies the lock slot's realizer if
 * present, recomputes bounds and signals the change.
 */
package app.table;

import a.e.S;
import a.e.T;
import a.e.aR;
import a.e.bG;
import a.e.bS;
import a.e.ch;
import a.e.dR;
import a.e.dd;
import a.e.dk;
import a.e.dr;
import a.e.gJ;
import a.e.gW;
import a.e.hX;
import a.e.jD;
import a.e.jL;
import a.e.lp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GenericRealizerRegistry {
    /**
     * Created once per registry and never put into configs, so it is absent from
     * getConfigurationNames and getConfiguration cannot return it unless a configuration is also
     * added under that name.
     */
    private final RealizerConfiguration defaultConfig;
    /**
     * Maps a configuration name to its RealizerConfiguration; add and remove change it, and
     * package code can reach it directly.
     */
    Map configs;
    Set configNames;
    private static final long configKey =
        LongKey.combine(
        452569185708563902L, -1061274778987595322L, null).advance(199682879914001L);

    private GenericRealizerRegistry() {
        long key = configKey ^ 0x5CEE3EF8673BL;
        this.defaultConfig = new RealizerConfiguration("DEFAULT");
        this.configs = new HashMap();
        // The view is live, so it shows later adds and removes, but callers cannot modify the map
        // through it.
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    /**
     * Returns a fresh empty map each call; filled with Class keys, it can serve as the options
     * argument of addConfiguration.
     */
    public Map newMap() {
        return new HashMap();
    }

    //将入参放入configMap中
    public void addConfiguration(String name, Map options) {
        RealizerConfiguration config = createConfiguration(name, options);
        // A second add under the same name replaces the entry, but nodes already holding the old
        // object keep it, because nodes store the object and not the name.
        this.configs.put(name, config);
    }

    //获取指定配置中与类型对应的realizer,配置不存在或类型不匹配时返回null
    public Object getConfiguredValue(String name, Class type) {
        long key = configKey ^ 0xBBDE0E7E4A0L;
        RealizerConfiguration config = (RealizerConfiguration) this.configs.get(name);

        if (config == null) {
            return null;
        } else if (type == (PathPointCollector.nodeRealizerClass == null ? (PathPointCollector.nodeRealizerClass = PathPointCollector.loadClass("a.e.gJ")) : PathPointCollector.nodeRealizerClass)) {
            return config.nodeRealizer;
        } else if (type == (PathPointCollector.labelRealizerClass == null ? (PathPointCollector.labelRealizerClass = PathPointCollector.loadClass("a.e.lp")) : PathPointCollector.labelRealizerClass)) {
            return config.labelRealizer;
        } else if (type == (PathPointCollector.edgeRealizerClass == null ? (PathPointCollector.edgeRealizerClass = PathPointCollector.loadClass("a.e.hX")) : PathPointCollector.edgeRealizerClass)) {
            return config.edgeRealizer;
        } else if (type == (PathPointCollector.portRealizerClass == null ? (PathPointCollector.portRealizerClass = PathPointCollector.loadClass("a.e.ch")) : PathPointCollector.portRealizerClass)) {
            return config.portRealizer;
        } else if (type == (PathPointCollector.bendRealizerClass == null ? (PathPointCollector.bendRealizerClass = PathPointCollector.loadClass("a.e.bS")) : PathPointCollector.bendRealizerClass)) {
            return config.bendRealizer;
        } else if (type == (PathPointCollector.arrowRealizerClass == null ? (PathPointCollector.arrowRealizerClass = PathPointCollector.loadClass("a.e.dr")) : PathPointCollector.arrowRealizerClass)) {
            return config.arrowRealizer;
        } else if (type == (PathPointCollector.textRealizerClass == null ? (PathPointCollector.textRealizerClass = PathPointCollector.loadClass("a.e.aR")) : PathPointCollector.textRealizerClass)) {
            return config.textRealizer;
        } else if (type == (PathPointCollector.decoratorClass == null ? (PathPointCollector.decoratorClass = PathPointCollector.loadClass("a.e.dd")) : PathPointCollector.decoratorClass)) {
            return config.decorator;
        } else if (type == (PathPointCollector.groupRealizerClass == null ? (PathPointCollector.groupRealizerClass = PathPointCollector.loadClass("a.e.gW")) : PathPointCollector.groupRealizerClass)) {
            return config.groupRealizer;
        } else if (type == (PathPointCollector.selfLoopClass == null ? (PathPointCollector.selfLoopClass = PathPointCollector.loadClass("a.e.dR")) : PathPointCollector.selfLoopClass)) {
            return config.selfLoop;
        } else if (type == (PathPointCollector.sizeRealizerClass == null ? (PathPointCollector.sizeRealizerClass = PathPointCollector.loadClass("a.e.S")) : PathPointCollector.sizeRealizerClass)) {
            return config.sizeRealizer;
        } else if (type == (PathPointCollector.bulkRealizerClass == null ? (PathPointCollector.bulkRealizerClass = PathPointCollector.loadClass("a.e.b.k")) : PathPointCollector.bulkRealizerClass)) {
            return config.bulkRealizer;
        } else if (type == (PathPointCollector.tagRealizerClass == null ? (PathPointCollector.tagRealizerClass = PathPointCollector.loadClass("a.e.T")) : PathPointCollector.tagRealizerClass)) {
            return config.tagRealizer;
        } else if (type == (PathPointCollector.lockRealizerClass == null ? (PathPointCollector.lockRealizerClass = PathPointCollector.loadClass("a.e.jL")) : PathPointCollector.lockRealizerClass)) {
            return config.lockRealizer;
        } else if (type == (PathPointCollector.routeRealizerClass == null ? (PathPointCollector.routeRealizerClass = PathPointCollector.loadClass("a.e.dk")) : PathPointCollector.routeRealizerClass)) {
            return config.routeRealizer;
        } else if (type == (PathPointCollector.pinRealizerClass == null ? (PathPointCollector.pinRealizerClass = PathPointCollector.loadClass("a.e.bG")) : PathPointCollector.pinRealizerClass)) {
            return config.pinRealizer;
        } else {
            // The last slot is checked inline; any class that matched no slot, including null,
            // ends here and yields null.
            return type == (PathPointCollector.baseRealizerClass == null ?
                (PathPointCollector.baseRealizerClass = PathPointCollector.loadClass("a.e.jD")) : PathPointCollector.baseRealizerClass) ?
                config.baseRealizer : null;
        }
    }

    /**
     * Not taken from configs, so it is returned even when no configuration has been added.
     */
    RealizerConfiguration getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Unlike getConfiguredValue this throws on a missing name; for an unknown name x the message
     * ends with does not exist: "x".
     */
    RealizerConfiguration getConfiguration(String name) {
        long key = configKey ^ 0x378F6F5DCA47L;
        RealizerConfiguration config = (RealizerConfiguration) this.configs.get(name);

        if (config == null) {
            throw new IllegalArgumentException(
                new StringBuffer().append(
                "Given configuration for GenericNodeRealizer does not exist: \"").append(
                name).append("\"").toString());
        } else {
            return config;
        }
    }

    /**
     * The name is resolved before the node is touched, so a missing name throws and leaves the
     * node unchanged.
     */
    public void setRealizer(PathPointCollector node, String name) {
        RealizerConfiguration config = getConfiguration(name);

        // Assigning the object the node already holds skips updateNode, so no redundant bounds
        // update or change notification is made.
        if (node.configuration != config) {
            node.configuration = config;
            updateNode(node);
        }
    }

    /**
     * Returns the same live read-only view on every call.
     */
    public Set getConfigurationNames() {
        return this.configNames;
    }

    /**
     * Nodes already using the removed configuration keep it; removing a name that is absent
     * changes nothing.
     */
    public void removeConfiguration(String name) {
        this.configs.remove(name);
    }

    /**
     * Requires node.configuration to be non-null, since its lock slot is read directly.
     */
    static void updateNode(PathPointCollector node) {
        jL realizer = node.configuration.lockRealizer;

        if (realizer != null) {
            // Applied before bounds are recomputed, so updateBounds sees whatever this realizer
            // changed, and notifyChanged runs last after both.
            realizer.apply(node);
        }
        node.updateBounds();
        node.notifyChanged();
    }

    /**
     * Builds a configuration for this node only; it is not stored in configs, and the node is
     * updated even if an equal configuration was already set.
     */
    static void applyConfiguration(
        PathPointCollector node, String name, Map options) {
        node.configuration = createConfiguration(name, options);
        updateNode(node);
    }

    //构造一个新的RealizerConfiguration对象,设置别名为name,通过options获取对应类型的值,将这些值赋予对象
    private static RealizerConfiguration createConfiguration(String name, Map options) {
        // Options must be non-null; each slot reads options.get with its Class key, so a missing
        // key leaves that slot null and a value of another type throws ClassCastException at the
        // cast.
        long key = configKey ^ 0x4279C6D030C8L;
        // The name is kept on the new object, while every slot starts empty until read from
        // options below.
        RealizerConfiguration config = new RealizerConfiguration(name);
        Class type = PathPointCollector.nodeRealizerClass == null ?
            (PathPointCollector.nodeRealizerClass = PathPointCollector.loadClass("a.e.gJ")) : PathPointCollector.nodeRealizerClass;
        config.nodeRealizer = (gJ) options.get(type);
        type = PathPointCollector.labelRealizerClass == null ?
            (PathPointCollector.labelRealizerClass = PathPointCollector.loadClass("a.e.lp")) : PathPointCollector.labelRealizerClass;
        config.labelRealizer = (lp) options.get(type);
        type = PathPointCollector.edgeRealizerClass == null ?
            (PathPointCollector.edgeRealizerClass = PathPointCollector.loadClass("a.e.hX")) : PathPointCollector.edgeRealizerClass;
        config.edgeRealizer = (hX) options.get(type);
        type = PathPointCollector.portRealizerClass == null ?
            (PathPointCollector.portRealizerClass = PathPointCollector.loadClass("a.e.ch")) : PathPointCollector.portRealizerClass;
        config.portRealizer = (ch) options.get(type);
        type = PathPointCollector.bendRealizerClass == null ?
            (PathPointCollector.bendRealizerClass = PathPointCollector.loadClass("a.e.bS")) : PathPointCollector.bendRealizerClass;
        config.bendRealizer = (bS) options.get(type);
        type = PathPointCollector.arrowRealizerClass == null ?
            (PathPointCollector.arrowRealizerClass = PathPointCollector.loadClass("a.e.dr")) : PathPointCollector.arrowRealizerClass;
        config.arrowRealizer = (dr) options.get(type);
        type = PathPointCollector.textRealizerClass == null ?
            (PathPointCollector.textRealizerClass = PathPointCollector.loadClass("a.e.aR")) : PathPointCollector.textRealizerClass;
        config.textRealizer = (aR) options.get(type);
        type = PathPointCollector.decoratorClass == null ?
            (PathPointCollector.decoratorClass = PathPointCollector.loadClass("a.e.dd")) : PathPointCollector.decoratorClass;
        config.decorator = (dd) options.get(type);
        type = PathPointCollector.groupRealizerClass == null ?
            (PathPointCollector.groupRealizerClass = PathPointCollector.loadClass("a.e.gW")) : PathPointCollector.groupRealizerClass;
        config.groupRealizer = (gW) options.get(type);
        type = PathPointCollector.selfLoopClass == null ?
            (PathPointCollector.selfLoopClass = PathPointCollector.loadClass("a.e.dR")) : PathPointCollector.selfLoopClass;
        config.selfLoop = (dR) options.get(type);
        type = PathPointCollector.sizeRealizerClass == null ?
            (PathPointCollector.sizeRealizerClass = PathPointCollector.loadClass("a.e.S")) : PathPointCollector.sizeRealizerClass;
        config.sizeRealizer = (S) options.get(type);
        type = PathPointCollector.bulkRealizerClass == null ?
            (PathPointCollector.bulkRealizerClass = PathPointCollector.loadClass("a.e.b.k")) : PathPointCollector.bulkRealizerClass;
        config.bulkRealizer = (a.e.b.k) options.get(type);
        type = PathPointCollector.tagRealizerClass == null ?
            (PathPointCollector.tagRealizerClass = PathPointCollector.loadClass("a.e.T")) : PathPointCollector.tagRealizerClass;
        config.tagRealizer = (T) options.get(type);
        type = PathPointCollector.lockRealizerClass == null ?
            (PathPointCollector.lockRealizerClass = PathPointCollector.loadClass("a.e.jL")) : PathPointCollector.lockRealizerClass;
        // This slot is the one updateNode later applies to a node before its bounds are
        // recomputed.
        config.lockRealizer = (jL) options.get(type);
        type = PathPointCollector.routeRealizerClass == null ?
            (PathPointCollector.routeRealizerClass = PathPointCollector.loadClass("a.e.dk")) : PathPointCollector.routeRealizerClass;
        config.routeRealizer = (dk) options.get(type);
        type = PathPointCollector.pinRealizerClass == null ?
            (PathPointCollector.pinRealizerClass = PathPointCollector.loadClass("a.e.bG")) : PathPointCollector.pinRealizerClass;
        config.pinRealizer = (bG) options.get(type);
        type = PathPointCollector.baseRealizerClass == null ?
            (PathPointCollector.baseRealizerClass = PathPointCollector.loadClass("a.e.jD")) : PathPointCollector.baseRealizerClass;
        config.baseRealizer = (jD) options.get(type);
        return config;
    }

    /**
     * The marker argument is ignored; this only gives package code a way to reach the private
     * constructor.
     */
    GenericRealizerRegistry(RegistryMarker marker) {
        this();
    }
}
