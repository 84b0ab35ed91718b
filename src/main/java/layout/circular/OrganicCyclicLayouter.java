/*
 * Places a graph's nodes on an outer circle of "peripheral" nodes and arranges the rest inside
 * that circle with force-directed passes. The entry point layout(nodes, minRadius) sends graphs of at
 * most 8 nodes, or graphs with more fixed nodes than nodes, straight to the superclass circle
 * placement. Larger graphs pick the peripheral nodes either by slot assignment or, when sequenced,
 * by runInitialLayout. They then run layoutPeriphery and finally layoutWithSpacing, which widens
 * the layout until nodes stop crowding. All steps share peripheralMap (node flag), layoutNodes
 * (ordered ring) and originalNodes, so peripheralMap must be created from graph.q() before any
 * step reads it and is passed to graph.a(...) only at the end.
 */
package layout.circular;

import a.c.Y;
import a.c.aO;
import a.c.e.P;
import layout.organic.features.RingBandCalculator;
import layout.organic.features.CoolDownSettings;
import layout.organic.features.GenericOrganicLayouter;
import layout.organic.features.GenericOrganicSettings;
import layout.organic.features.Parameter;
import layout.organic.features.SpacingCalculator;
import a.d.U;
import a.d.a5;
import a.d.aY;
import a.d.al;
import a.f.ar;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Random;

/**
 * Circular layouter that places a subset of the nodes (the peripheral nodes) on an outer circle
 * and arranges the remaining nodes inside that circle with a force-directed pass.
 */
class OrganicCyclicLayouter extends CircleLayouter {
  /**
   * Upper bound on the growth steps at the end of layoutWithSpacing, which also sets each step to
   * max(maxRingNodeSize / 5, 5).
   */
  private static final int PASSES = 5;
  /**
   * When true, layout() and relayout() start from runInitialLayout instead of assignNodeSlots.
   */
  private boolean sequenced = false;
  /**
   * Graph data registered under this key receives the final layoutNodes order in applyLayoutData,
   * but only if it is an a.a.l.
   */
  private static final Object PERIPHERAL_SEQUENCE_KEY = "y.layout.circular.OrganicCyclicLayouter" + ".PERIPHERAL_SEQUENCE_DPKEY";
  /**
   * Copy of the input node order. assignNodeSlots treats each node's position in it as its slot,
   * and layoutFreeNodes replaces it with the selector's output.
   */
  private a.a.E originalNodes;
  /**
   * Per-node boolean, true for nodes on the outer circle. The code only ever sets entries to
   * true, so the peripheral set only grows during one layout.
   */
  private a.a.i peripheralMap;
  private a.a.i originalNodeMap;
  /**
   * Graph size taken at the start of layout() or relayout(). mergeClusters stops as soon as layoutNodes
   * reaches it.
   */
  private int nodeCount;

  /**
   * An input collection of nodes that have already previously been laid out.
   */
  private a.a.E fixedNodes;
  /**
   * Ordered peripheral nodes. This order is the order handed to super.layout / super.relayout, so it fixes
   * where each node sits around the circle.
   */
  private a.a.E layoutNodes;
  /**
   * Target radius from the start of layout(), max(getCircumference() / 2π, minRadius).
   * layoutWithSpacing later uses it as a cap when isFixedSize() holds.
   */
  private double radius;
  /**
   * Band used by the force passes. layoutPeriphery sets it to a PeripheryBandCalculator and
   * layoutWithSpacing to a new RingBandCalculator; other classes read it through getCurveOf.
   */
  private RingBandCalculator currentCurve;

  public OrganicCyclicLayouter() {
    // Created eagerly because layout() reads layoutNodes.size() for the duration formula before any
    // step assigns it.
    layoutNodes = new a.a.E();
  }

  /**
   * Tests whether the initial ring placement pass is used instead of the slot assignment.
   *
   * @return <code>true</code> if the initial ring placement pass is used.
   */
  public boolean isSequenced() {
    return sequenced;
  }

  /**
   * Sets whether the initial ring placement pass is used instead of the slot assignment.
   */
  public void setSequenced(boolean b) {
    sequenced = b;
  }

  /**
   * Gets the nodes that were placed on the outer circle.
   *
   * @return A collection of the peripheral nodes.
   */
  public a.a.E getLayoutNodes() {
    return layoutNodes;
  }

  /**
   * Defines the set of fixed nodes. Fixed nodes are always treated as peripheral nodes.
   *
   * @param nodes A collection of fixed nodes.
   */
  public void setFixedNodes(a.a.E nodes) {
    // Stored by reference. layout() turns null into an empty list, and assignNodeSlots and
    // layoutFreeNodes flag every entry as peripheral.
    fixedNodes = nodes;
  }

  /**
   * Sets the duration of the force-directed pass.
   *
   * @param pipeline The layout pipeline that is configured.
   * @param millis The duration in milliseconds.
   */
  public void setLayoutDuration(GenericOrganicLayouter pipeline, long millis) {
    // Casts whatever getCoolDownPolicy() returns, so a pipeline holding another policy type raises
    // ClassCastException.
    ((CoolDownSettings) pipeline.getCoolDownPolicy()).setMaxTime(millis);
  }

  /**
   * Lays out the given nodes and returns the radius of the resulting circle.
   *
   * @param nodes The nodes to be laid out.
   * @param minRadius The minimum radius of the circle.
   */
  double layout(a.a.k nodes, double minRadius) {
    // For example, getCircumference() = 628.3 gives 100, unless minRadius is larger.
    radius = Math.max(this.getCircumference() / (2 * Math.PI), minRadius);
    if (fixedNodes == null) {
      fixedNodes = new a.a.E();
    }
    a.a.n graph = this.getGraph();
    // For n = 25 this gives 1 + (5 - 1) * 4 = 17. The value is also passed to assignNodeSlots as
    // the minimum number of peripheral nodes.
    int minPeripherals = Math.max(fixedNodes.size(), (int) (1 + (Math.sqrt(graph.i()) - 1) * 4));
    nodeCount = graph.i();
    originalNodes = new a.a.E(nodes);

    // Since 1 + (√n - 1) * 4 never exceeds n once n is 9 or more, the second test fails only when
    // the fixedNodes list is larger than the graph.
    if (graph.i() > 8 && graph.i() > minPeripherals - 1) {
      this.peripheralMap = graph.q();
      GenericOrganicLayouter pipeline = new GenericOrganicLayouter(false);
      GenericOrganicSettings genericSettings = new GenericOrganicSettings();
      pipeline.setSettings(genericSettings);
      pipeline.setDeterministic(true);
      // For 16 non-peripheral nodes this is 1000 * 16^0.75 = 8000 ms, and it is never below 500
      // ms.
      long duration = Math.max((long) (1000 * Math.pow(graph.i() -
              layoutNodes.size(), .75)), 500);
      CoolDownSettings settings = new CoolDownSettings();
      settings.setMaxTime(duration);
      settings.setMinDistance(0.05);
      settings.setMaxFactor(0.03);
      pipeline.setCoolDownPolicy(settings);
      pipeline.addFeature(new CenterPullFeature());
      pipeline.addFeature(new RingHoldFeature(this));
      double maxRadius;

      if (sequenced) {
        maxRadius = runInitialLayout(pipeline, genericSettings);

        if (CircleLayouter.F != 0) {
          maxRadius = layoutPeriphery(pipeline, minRadius,
                  minPeripherals, genericSettings);
        }
      } else {
        maxRadius = layoutPeriphery(pipeline, minRadius, minPeripherals, genericSettings);
      }

      // Runs for both paths. It gets the radius produced by the periphery step and uses getSpacing() as
      // the spacing.
      maxRadius = layoutWithSpacing(pipeline, maxRadius, genericSettings, this.getSpacing());
      this.applyLayoutData();
      // Runs after applyLayoutData, so peripheralMap stays available for every step above.
      graph.a(this.peripheralMap);

      return maxRadius;
    } else {
      // Small case: every input node goes on the circle, with the start angle set to π/n.
      this.setStartAngle(Math.PI / graph.i());
      this.layoutNodes = originalNodes;
      return super.layout(originalNodes.e_3(), minRadius);
    }
  }

  /**
   * Builds a first arrangement and derives the ring from it. Without isFromSketch(), it runs the
   * compact layout (with the edges from a5.a set aside when al.m fails) and, unless isFixedSize(),
   * passes getPreferredRadius() / farthest distance to a.c.p.d. It then centres the graph on the
   * origin, runs HullRingLayouter with peripheralMap, stores ring.getRing() as layoutNodes and
   * returns ring.getRadius().
   */
  private double runInitialLayout(GenericOrganicLayouter pipeline, GenericOrganicSettings settings) {
    // GET the graph
    Y graph = this.getGraph();

    if (!this.isFromSketch()) {
      this.layoutNodes = new a.a.E();
      a.a.D badEdges = new a.a.D();

      if (!al.m(graph)) {
        badEdges = a5.a(graph);
      }

      a.c.e.E compact = new a.c.e.E();
      compact.g(0.3);
      compact.m(true);
      compact.l(true);
      compact.c(0.5);
      compact.d(this.getSpacing());
      compact.a(this.getSpacing());
      compact.a_4();
      compact.doLayout(graph);

      if (badEdges.size() > 0) {
        a.a.y cursor = badEdges.d_3();

        while (cursor.a_4()) {
          graph.d(cursor.a());
          cursor.d();

          if (CircleLayouter.F != 0) {
            break;
          }
        }
      }

      if (!this.isFixedSize()) {
        double radius = this.getMaxRadius();
        a.c.p.d scaler = new a.c.p.d();
        // For example, a farthest node at 200 with getPreferredRadius() = 100 passes 0.5.
        scaler.g(this.getPreferredRadius() / radius);
        scaler.a(graph);
      }
    }

    HullRingLayouter ring = new HullRingLayouter();
    ring.setFlagMap(this.peripheralMap);
    ring.setRadiusDerived(this.isFixedSize());
    // CENTER the graph
    Rectangle2D rect = aO.a(graph, graph.o());
    double cX = rect.getCenterX();
    double cY = rect.getCenterY();
    a.a.k nc = graph.o();

    while (nc.a_4()) {
      // Shifts every node by minus the bounding-box centre. getMaxRadius, markOuterNodes and the
      // atan2 start angles all measure from the origin, so they depend on this shift.
      graph.b(nc.a_5(), -cX, -cY);
      nc.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    if (!this.isFromSketch()) {
      ring.setMinRadius(this.getMaxNodeSize());
      ring.setKeepPlaces(false);
    } else {
      double height = rect.getHeight() / 2;
      double width = rect.getWidth() / 2;

      // Half the bounding-box diagonal; a 300 × 400 box gives 250.
      double radius = Math.sqrt(height * height + width * width);
      ring.setMinRadius(radius);
      ring.setKeepPlaces(false);
    }

    if (!this.isFixedSize()) {
      ring.setRadius(this.getPreferredRadius());
    }

    ring.doLayout(graph);
    this.layoutNodes = ring.getRing();

    return ring.getRadius();
  }

  /**
   * Places the peripheral nodes on a circle and lets the force-directed pass arrange the
   * remaining nodes inside it.
   */
  private double layoutPeriphery(GenericOrganicLayouter pipeline, double minRadius, int minPeripherals,
                                 GenericOrganicSettings settings) {
    // Chooses the peripheral nodes and runs the first force pass with free nodes starting at the
    // origin. Afterwards it re-flags nodes near the outer edge, merges clusters into the ring and
    // places the ring via the superclass.
    Y graph = this.getGraph();
    originalNodeMap = graph.q();
    U selector = this.getSequencer();
    double maxRadius;

    // With isFromSketch() and a centre selector, peripherals come from current positions and the start
    // angle keeps the first one's direction around the selector's centre. Otherwise slots are
    // assigned and the angle step is π divided by the peripheral count.
    if (this.isFromSketch() && selector instanceof CenterSequencer) {
      this.layoutFreeNodes();
      a.a.J first = this.layoutNodes.b_4();
      double cX = ((CenterSequencer) selector).getCenter().a();
      double cY = ((CenterSequencer) selector).getCenter().b();
      this.setStartAngle(Math.atan2(graph.b(first) - cY, graph.f_4(first) - cX));
      maxRadius = super.layout(this.layoutNodes.e_3(), minRadius);

      if (CircleLayouter.F != 0) {
        this.assignNodeSlots(minPeripherals, graph.i());
        this.setStartAngle(Math.PI / this.layoutNodes.e_3().i());
        maxRadius = super.layout(this.layoutNodes.e_3(), minRadius);
      }
    } else {
      this.assignNodeSlots(minPeripherals, graph.i());
      this.setStartAngle(Math.PI / this.layoutNodes.e_3().i());
      maxRadius = super.layout(this.layoutNodes.e_3(), minRadius);
    }

    // Free nodes start at the origin, so the force pass grows them outward from the centre.
    this.resetFreeNodes();
    currentCurve = new PeripheryBandCalculator(this);
    currentCurve.setRadius(maxRadius);
    // The band's second value is 0.2 of the radius; maxRadius 300 gives 60.
    currentCurve.setWidth(0.2 * maxRadius);
    Parameter curvePhase = new Parameter(currentCurve, Parameter.NUMERIC, 0.0, 1.0);
    curvePhase.setValue(1.0);
    curvePhase.setScale(Parameter.LINEAR);
    pipeline.addParameter(curvePhase);
    BrakeStage stage = new BrakeStage(this);
    pipeline.addStage(stage);
    stage.setRadius(maxRadius);
    stage.setWidth(0.2 * maxRadius);
    pipeline.setOffset(this.getSpacing());
    pipeline.setScale(this.getSpacing());
    settings.setSpacing(2.0);
    // The phases and stage are registered before this run, so they take effect during it.
    pipeline.doLayout(graph);
    pipeline.removeStage(stage);
    pipeline.removeParameter(curvePhase);
    graph.a(originalNodeMap);

    double radius = this.getMaxRadius();
    // The threshold is max(getMaxNodeSize() / 2, getSpacing()). With radius 300, getMaxNodeSize() =
    // 40 and getSpacing() = 30, nodes at r ≥ 270 become peripheral.
    markOuterNodes(radius, Math.max(this.getMaxNodeSize() / 2.0, this.getSpacing()));
    mergeClusters();
    a.a.J first = this.layoutNodes.b_4();
    // Taking the angle from the first peripheral's actual position keeps the superclass ring
    // rotated close to where the force pass left it.
    this.setStartAngle(Math.atan2(graph.b(first), graph.f_4(first)));

    return super.layout(this.layoutNodes.e_3(), radius);
  }

  private double layoutWithSpacing(GenericOrganicLayouter pipeline, double suggestedRadius, GenericOrganicSettings settings,
                                   double spacing) {
    double maxRadius = suggestedRadius;

    // When both isFixedSize() and isFromSketch() hold, the radius is never below circumference / 2π.
    if (this.isFixedSize() && this.isFromSketch()) {
      maxRadius = Math.max(maxRadius, this.getCircumference() / (2 * Math.PI));
    }

    Y g = this.getGraph();

    if (this.isFixedSize() && (maxRadius > this.radius)) {
      // For example, radius 100 and maxRadius 150 give 0.667, and maxRadius is then capped at 100.
      double factor = this.radius / maxRadius;

      a.c.p.d scaler = new a.c.p.d();
      scaler.g(factor);
      scaler.h(false);
      scaler.a(g);
      maxRadius = this.radius;
    }

    settings.setMinSpacing(3.0);
    pipeline.setScale(spacing);
    pipeline.setOffset(spacing);

    Parameter forcePhase = new Parameter(new SpacingCalculator(), Parameter.NUMERIC, 0.0,
            Math.max(spacing, this.getMaxNodeSize()));
    ((SpacingCalculator) forcePhase.getCalculator()).setSpacing(spacing);
    forcePhase.setValue(0.25);
    forcePhase.setScale(Parameter.LOGARITHMIC);
    pipeline.addParameter(forcePhase);

    currentCurve = new RingBandCalculator();

    // The band lies inward from the rim. With spacing 40 and getMaxNodeSize() = 60, range is 30, so
    // maxRadius 200 puts it at 170 with width 30.
    double range = Math.max(spacing / 2, this.getMaxNodeSize() / 2);

    currentCurve.setRadius(maxRadius - range);
    currentCurve.setWidth(range);
    forcePhase = new Parameter(currentCurve, Parameter.NUMERIC, 0.0, 1.0);
    pipeline.addParameter(forcePhase);
    forcePhase.setValue(1.0);

    long duration;

    // With isFixedSize() and not sequenced, the duration already configured in the pipeline is reused.
    // Otherwise the formula from layout() applies, and the result is never below 200 ms.
    if (this.isFixedSize() && !sequenced) {
      duration = ((CoolDownSettings) pipeline.getCoolDownPolicy()).getMaxTime();

      if (CircleLayouter.F != 0) {
        duration = (long) (1000 * Math.pow(g.i() - layoutNodes.size(), .75));
      }
    } else {
      duration = (long) (1000 * Math.pow(g.i() - layoutNodes.size(), .75));
    }

    this.setLayoutDuration(pipeline, Math.max(200, duration));
    pipeline.doLayout(g);

    if (this.isFixedSize()) {
      // The constant 42 means every call builds P from an equal Random.
      Random rand = new Random(42L);
      new P(rand, spacing).doLayout(g);
    }

    // Keeps the pre-ring radius; it is the denominator of the free-node multiplier below.
    double preRingRadius = maxRadius;
    double radius = this.getMaxRadius();
    markOuterNodes(radius, this.getMaxNodeSize() / 2);
    a.a.J first = this.layoutNodes.b_4();
    double angle = Math.atan2(g.b(first), g.f_4(first));

    if (this.isFixedSize()) {
      this.setStartAngle(angle);
      radius = super.layout(this.layoutNodes.e_3(), radius);

      if (CircleLayouter.F != 0) {
        this.setStartAngle(angle);
        super.relayout(this.layoutNodes.e_3(), 0);
      }
    } else {
      this.setStartAngle(angle);
      super.relayout(this.layoutNodes.e_3(), 0);
    }

    a.b.H bounds;
    double maxRingNodeSize = 0.0;
    a.a.k cursor = this.layoutNodes.e_3();

    // maxRingNodeSize ends as the largest of the two bound values over all peripheral nodes.
    while (cursor.a_4()) {
      bounds = g.j_3(cursor.a_5());
      maxRingNodeSize = Math.max(maxRingNodeSize, bounds.a_4());
      maxRingNodeSize = Math.max(maxRingNodeSize, bounds.b());
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    // For example, radius 260, maxRingNodeSize 20 and preRingRadius 200 give 1.2, which pushes free
    // nodes 20% outward. A value of 1 or less leaves them unchanged.
    double multiplier = (radius - maxRingNodeSize) / preRingRadius;

    if (multiplier > 1.0) {
      this.scaleFreeNodes(multiplier);
    }

    if (this.isFixedSize()) {
      // Only applies when isFixedSize(). Each pass multiplies all coordinates by (previous + inc) /
      // previous. For example, maxRingNodeSize 50 gives inc 10, so 260 grows to 270. Passes stop
      // when no entry is left or after PASSES rounds.
      a.a.C nodes = this.buildSortedNodeList(g.o(), spacing);
      this.filterNodesByRadius(nodes, spacing);
      double previousRadius = radius;
      double inc = Math.max(maxRingNodeSize / PASSES, 5);
      int count = 0;

      // grow the layout step by step while nodes are still too close to each other
      while (!nodes.isEmpty() && (count++ < PASSES)) {
        double nextRadius = previousRadius + inc;

        this.scaleNodes(nextRadius / previousRadius);
        this.filterNodesByRadius(nodes, spacing);
        previousRadius = nextRadius;

        if (CircleLayouter.F != 0) {
          break;
        }
      }
    }

    // The returned radius is the one from the ring placement, not from the growth passes.
    return radius;
  }

  /**
   * Multiplies every coordinate about the origin. Because the graph is centred there, the centre
   * stays fixed.
   */
  private void scaleNodes(double scale) {
    Y graph = this.getGraph();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      graph.d(node, graph.f_4(node) * scale, graph.b(node) * scale);
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }
  }

  private static a.b.I inflateRectangle(a.b.I rect, double amount) {
    // Subtracts amount from the first two values and adds 2 * amount to the last two; (0, 0, 10,
    // 20) with 5 becomes (-5, -5, 20, 30).
    return new a.b.I(rect
            .d() - amount, rect.c() - amount, rect
            .b() + 2 * amount,
            rect.a_4() + 2 * amount);
  }

  /**
   * Drops every entry whose a(radius) is false, so only entries that still report true stay for
   * the next pass.
   */
  private void filterNodesByRadius(a.a.C nodes, double radius) {
    a.a.z cursor = nodes.g();

    while (cursor.a_4()) {
      CrowdedPair pair = (CrowdedPair) cursor.f();

      if (!pair.isCrowded(radius)) {
        nodes.a(cursor);
      }

      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }
  }

  /**
   * Wraps each node's j_3 box, inflated by half of radius, in a NodeBox and hands the list to the
   * sweep a.b.c, whose overlapping pairs a CrowdedPairCollector keeps. The returned list is
   * collector.getPairs(), not retVal. The passed cursor is consumed.
   */
  private a.a.C buildSortedNodeList(a.a.k nodes, double radius) {
    a.a.C retVal = new a.a.C();
    double amount = radius * 0.5;

    while (nodes.a_4()) {
      a.a.J node = nodes.a_5();
      retVal.add(
              new NodeBox(node, inflateRectangle(this.getGraph().j_3(node),
                      amount)));
      nodes.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    CrowdedPairCollector collector = new CrowdedPairCollector(this);
    a.b.c.a(retVal, collector);

    return collector.getPairs();
  }

  /**
   * Gives each node a priority: -1 if already peripheral, 0 if the graph is directed and node.p()
   * is 1, or else the summed circular slot gaps to its neighbours. After sorting by priority, the
   * first `minPeripherals` nodes and every node with priority ≤ 0 among the first `total` become
   * peripheral. layoutNodes then lists them in original order.
   */
  private void assignNodeSlots(int minPeripherals, int total) {
    Y graph = this.getGraph();
    a.a.i priorities = graph.q();
    int nodeCount = graph.i();

    if (fixedNodes != null) {
      for (Iterator it = fixedNodes.iterator(); it.hasNext();) {
        a.a.J fixedNode = (a.a.J) it.next();

        if (CircleLayouter.F != 0) {
          break;
        }

        // Fixed nodes are flagged first, so they get priority -1 below.
        peripheralMap.a(fixedNode, true);
      }
    }

    a.a.J[] nodeSequence = this.originalNodes.c_3();
    a.a.i nodeSlot = graph.q();
    a.a.k cursor = this.originalNodes.e_3();
    int count = 0;

    while (cursor.a_4()) {
      nodeSlot.a(cursor.a_5(), count++);
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    boolean isDirected = aY.a(graph);

    for (int i = 0; i < nodeSequence.length; i++) {
      a.a.J node = nodeSequence[i];
      boolean peripheral = peripheralMap.getBool(node);

      if (peripheral) {
        priorities.a(node, -1);
      } else if (isDirected && (node.p() == 1)) {
        priorities.a(node, 0);
      } else {
        // sum of the slot distances to all neighbours on the circle
        int totalGap = 0;
        a.a.y nodeCursor = node.l();

        while (nodeCursor.a_4()) {
          a.a.J neighbour = nodeCursor.a().b(node);
          int index = nodeSlot.getInt(neighbour);
          int gap = 0;

          if (i > index) {
            // The gap wraps around the circle and is reduced by one, so adjacent slots count 0.
            // For example, with 10 nodes, slots 1 and 8 give min(7, 3) - 1 = 2.
            gap = Math.min(i - index, index + nodeCount - i) - 1;

            if (CircleLayouter.F != 0) {
              gap = Math.min(index - i, nodeCount + i - index) - 1;
            }
          } else {
            gap = Math.min(index - i, nodeCount + i - index) - 1;
          }

          totalGap += gap;
          nodeCursor.d();

          if (CircleLayouter.F != 0) {
            break;
          }
        }

        priorities.a(node, totalGap);
      }
    }

    int flagged = 0;
    a.f.P.a(nodeSequence, a.f.P.d(priorities));

    for (int i = 0; i < total; i++) {
      a.a.J node = nodeSequence[i];

      // flagged counts the zero-priority nodes too, so they also use up the `minPeripherals` quota.
      if ((flagged < minPeripherals) || (priorities.getInt(node) <= 0)) {
        peripheralMap.a(node, true);
        flagged++;
      }

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    // COLLECT the peripheral nodes in their original order
    a.a.E peripheralNodes = new a.a.E();

    for (a.a.k cur = this.originalNodes.e_3();
         cur.a_4();) {
      a.a.J node = cur.a_5();
      boolean peripheral = peripheralMap.getBool(node);

      if (peripheral) {
        peripheralNodes.add(node);
      }

      cur.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    layoutNodes = peripheralNodes;

    if (layoutNodes.size() <= total) {
      mergeClusters();
    }

    // CLEANUP the node info maps
    graph.a(priorities);
    graph.a(nodeSlot);
  }

  /**
   * Repeatedly inserts a non-peripheral node into the ring when exactly two of its neighbours are
   * peripheral and one follows the other in layoutNodes (tested with e()). Sweeps repeat until one
   * adds nothing or every node is peripheral.
   */
  private void mergeClusters() {
    if (this.layoutNodes.size() >= this.nodeCount) {
      return;
    }

    a.a.E searchSet = new a.a.E();
    a.a.k nc = this.getGraph().o();

    while (nc.a_4()) {
      a.a.J node = nc.a_5();
      boolean isPeripheral = this.peripheralMap.getBool(node);

      if (!isPeripheral) {
        searchSet.add(node);
      }

      nc.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    boolean check = true;

    while (check) {
      a.a.k cursor = searchSet.e_3();
      check = false;

      while (cursor.a_4()) {
        a.a.J node = cursor.a_5();
        a.a.E adjacents = new a.a.E();
        a.a.k adjCursor = node.f();

        while (adjCursor.a_4()) {
          a.a.J adjNode = adjCursor.a_5();
          boolean isPeripheral = this.peripheralMap.getBool(adjNode);

          if (isPeripheral) {
            adjacents.add(adjNode);
          }

          adjCursor.d();

          if (CircleLayouter.F != 0) {
            break;
          }
        }

        if (adjacents.size() == 2) {
          // CHECK the dyad for adjacency
          a.a.J firstNode = adjacents.b_4();
          a.a.J lastNode = adjacents.d_3();
          a.a.K firstCell = this.layoutNodes.a(firstNode);
          a.a.K lastCell = this.layoutNodes.a(lastNode);

          if (this.layoutNodes.e(firstCell) == lastCell) {
            // Inserting at the neighbour's cell keeps the node between its two ring neighbours,
            // and the flag stops it from being considered again.
            this.layoutNodes.b(node, firstCell);
            this.peripheralMap.a(node, true);
            searchSet.remove(node);
            check = true;
          } else if (this.layoutNodes.e(lastCell) == firstCell) {
            this.layoutNodes.b(node, lastCell);
            this.peripheralMap.a(node, true);
            searchSet.remove(node);
            check = true;
          }
        }

        if (this.layoutNodes.size() >= this.nodeCount) {
          return;
        }

        cursor.d();

        if (CircleLayouter.F != 0) {
          break;
        }
      }
    }
  }

  /**
   * Unlike scaleNodes, this moves only non-peripheral nodes, so the ring stays where it is.
   */
  private void scaleFreeNodes(double scaleFactor) {
    Y graph = this.getGraph();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      boolean isPeripheral = this.peripheralMap.getBool(node);

      if (!isPeripheral) {
        graph.d(node,
                graph.f_4(node) * scaleFactor, graph.b(node) * scaleFactor);
      }

      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }
  }

  /**
   * Distance of the farthest node from the origin; (30, 40) gives 50, and an empty graph gives 0.
   */
  private double getMaxRadius() {
    double maxRadius = 0;
    Y graph = this.getGraph();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      double x = graph.f_4(node);
      double y = graph.b(node);
      maxRadius = Math.max(maxRadius, Math.sqrt(x * x + y * y));
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    return maxRadius;
  }

  /**
   * Flags nodes at distance ≥ radius - diff. It then collects every flagged node, including
   * earlier ones, sorts them with AngleComparator and makes that list the new layoutNodes.
   */
  private void markOuterNodes(double radius, double diff) {
    a.a.E retVal = new a.a.E();
    Y graph = this.getGraph();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      double x = graph.f_4(node);
      double y = graph.b(node);
      double r = Math.sqrt(x * x + y * y);

      if (CircleLayouter.F != 0) {
        return;
      }

      if (r >= radius - diff) {
        this.peripheralMap.a(node, true);
      }

      boolean isPeripheral = this.peripheralMap.getBool(node);

      if (isPeripheral) {
        retVal.add(node);
      }

      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    a.f.P.a(retVal, new AngleComparator(this, graph));
    this.layoutNodes = retVal;
  }

  /**
   * Second entry point that always runs a layout. It reserves 8 nodes as the minimum peripheral
   * count and uses spacing getPreferredRadius() / √n; getPreferredRadius() = 300 with n = 9 gives
   * 100. If the graph is small or all nodes end up peripheral, every node goes on the circle instead.
   */
  void relayout(a.a.k nodes, double radius) {
    Y graph = this.getGraph();
    // A new flag map is created per call, because assignNodeSlots and the later steps write into
    // it.
    this.peripheralMap = graph.q();
    this.originalNodes = new a.a.E(nodes);
    // The cap that layoutWithSpacing reads when isFixedSize() holds: relayout() lays out with the
    // size getPreferredRadius().
    this.radius = this.getPreferredRadius();
    GenericOrganicLayouter pipeline = new GenericOrganicLayouter(false);
    GenericOrganicSettings settings = new GenericOrganicSettings();
    pipeline.setSettings(settings);
    pipeline.setDeterministic(true);
    pipeline.addFeature(new CenterPullFeature());
    pipeline.addFeature(new RingHoldFeature(this));
    this.nodeCount = graph.i();

    if (!this.sequenced) {
      this.assignNodeSlots(8, this.nodeCount);

      if ((graph.i() > 8) && (graph.i() > this.layoutNodes.size())) {
        this.setStartAngle(Math.PI / this.layoutNodes.size());
        super.relayout(this.layoutNodes.e_3(), 0);
        this.resetFreeNodes();
        this.layoutWithSpacing(pipeline, this.getPreferredRadius(), settings,
                this.getPreferredRadius() / Math.sqrt(graph.i()));

        if (CircleLayouter.F != 0) {
          this.runInitialLayout(pipeline, settings);
          this.layoutWithSpacing(pipeline, this.getPreferredRadius(), settings,
                  this.getPreferredRadius() / Math.sqrt(graph.i()));
        }
      } else {
        this.setStartAngle(Math.PI / graph.i());
        super.relayout(this.originalNodes.e_3(), 0);
        this.layoutNodes = this.originalNodes;
        graph.a(this.peripheralMap);

        return;
      }
    } else {
      this.runInitialLayout(pipeline, settings);
      this.layoutWithSpacing(pipeline, this.getPreferredRadius(), settings,
              this.getPreferredRadius() / Math.sqrt(graph.i()));
    }

    graph.a(this.peripheralMap);
    this.applyLayoutData();
  }

  private void applyLayoutData() {
    Y graph = this.getGraph();
    a.a.g data = graph.b(PERIPHERAL_SEQUENCE_KEY);

    // Only an a.a.l is fed; any other data under the key is ignored.
    if ((data != null) && (data instanceof a.a.l)) {
      ((a.a.l) data).a(graph, this.layoutNodes);
    }
  }

  /*
   * Moves all nodes that are not peripheral to the origin.
   */
  void resetFreeNodes() {
    // Places each non-peripheral node at (0, 0) through graph.d.
    Y graph = this.getGraph();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      boolean isPeripheral = this.peripheralMap.getBool(node);

      if (!isPeripheral) {
        graph.d(node, 0.0, 0.0);
      }

      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }
  }

  /**
   * Computes the mean and sample standard deviation of node distances from the centroid. Distances
   * 1 and 3 give (2 * 10 - 16) / (2 * 1) = 2, so σ ≈ 1.41. HullRingLayouter then runs at the mean
   * radius while nodes beyond avg ± 2σ are held out via ar. Afterwards every node within
   * getMaxNodeSize() of the ring's average distance, plus the fixed nodes, is flagged peripheral.
   */
  private void layoutFreeNodes() {
    Y graph = this.getGraph();
    a.b.i center = this.computeCenter(graph.o());
    double distanceSum = 0;
    double sigma = 0;
    double squareSum = 0;
    double count = graph.i();
    a.a.k cursor = graph.o();

    while (cursor.a_4()) {
      double r = center.a(graph.c(cursor.a_5()));
      distanceSum += r;
      squareSum += r * r;
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    double avg = distanceSum / count;
    double variance = (count * squareSum - distanceSum * distanceSum) / (count * (count - 1.0));

    // Rounding can make the variance slightly negative, so it is clamped before the square root.
    if (variance < 0) {
      variance = 0;
    }

    sigma = Math.sqrt(variance);

    // nodes far from the average distance are hidden while the ring is placed
    a.a.E outliers = new a.a.E();

    // Nearly equal distances (σ ≤ 0.1) skip the outlier search.
    if (sigma > 0.1) {
      cursor = graph.o();

      while (cursor.a_4()) {
        a.a.J node = cursor.a_5();
        double distance = center.a(graph.c(node));

        if ((distance < (avg - 2 * sigma)) || (distance > (avg + 2 * sigma))) {
          outliers.add(node);
        }

        cursor.d();

        if (CircleLayouter.F != 0) {
          break;
        }
      }
    }

    ar hider = new ar(graph);
    hider.a(outliers);
    HullRingLayouter ring = new HullRingLayouter();
    ring.setKeepPlaces(true);
    ring.setCenter(center);
    ring.setFlagMap(this.peripheralMap);
    ring.setRadiusDerived(false);
    ring.setRadius(avg);
    ring.setMinRadius(avg);
    ring.setKeepPlaces(true);
    ring.doLayout(graph);
    a.a.E peripheralNodes = ring.getRing();
    hider.j();

    // RECOMPUTE center of ring nodes
    center = this.computeCenter(peripheralNodes.e_3());
    distanceSum = 0;
    count = peripheralNodes.size();
    cursor = peripheralNodes.e_3();

    while (cursor.a_4()) {
      distanceSum += center.a(graph.c(cursor.a_5()));
      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    avg = distanceSum / count;
    cursor = graph.o();

    while (cursor.a_4()) {
      a.a.J node = cursor.a_5();
      double distance = center.a(graph.c(node));

      if (CircleLayouter.F != 0) {
        break;
      }

      // Nodes at least avg - getMaxNodeSize() from the new centre join the periphery, so nodes just
      // inside the ring count as well.
      if (distance >= (avg - this.getMaxNodeSize())) {
        this.peripheralMap.a(node, true);
      }

      cursor.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    if (this.fixedNodes != null) {
      for (Iterator it = this.fixedNodes.iterator(); it.hasNext();) {
        a.a.J node = (a.a.J) it.next();
        this.peripheralMap.a(node, true);

        if (CircleLayouter.F != 0) {
          break;
        }
      }
    }

    this.layoutNodes = new a.a.E();
    U selector = this.getSequencer();

    // The selector's centre is moved to the ring's centre, so selector.a(graph) below and the
    // start angle in layoutPeriphery use it.
    if (selector instanceof CenterSequencer) {
      CenterSequencer centerSel = (CenterSequencer) selector;
      centerSel.setCenter(
              new a.b.i(center.a(), center.b()));
    }

    // layoutNodes takes the flagged nodes in the selector's order.
    this.originalNodes = new a.a.E(selector.a(graph));
    a.a.k nc = this.originalNodes.e_3();

    while (nc.a_4()) {
      a.a.J node = nc.a_5();
      boolean isPeripheral = this.peripheralMap.getBool(node);

      if (isPeripheral) {
        this.layoutNodes.e(node);
      }

      nc.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }
  }

  /**
   * Centre of the bounding box of all nodes, computed like the centring step in runInitialLayout.
   */
  private a.b.i getNodeMapCenter() {
    Y graph = this.getGraph();
    Rectangle2D rect = aO.a(graph, graph.o());
    return new a.b.i(rect.getCenterX(), rect.getCenterY());
  }

  private a.b.i computeCenter(a.a.k nodes) {
    double cX = 0;
    double cY = 0;
    Y graph = this.getGraph();
    // Resets the cursor first because callers may pass one that is already consumed.
    nodes.h();

    while (nodes.a_4()) {
      a.a.J node = nodes.a_5();
      cX += graph.f_4(node);
      cY += graph.b(node);
      nodes.d();

      if (CircleLayouter.F != 0) {
        break;
      }
    }

    cX /= nodes.i();
    cY /= nodes.i();

    return new a.b.i(cX, cY);
  }

  /**
   * Static accessors give other classes of the package the private fields of a given layouter.
   */
  static a.a.E getLayoutNodesOf(OrganicCyclicLayouter layouter) {
    return layouter.layoutNodes;
  }

  static a.a.i getNodeMapOf(OrganicCyclicLayouter layouter) {
    return layouter.originalNodeMap;
  }

  static a.a.i getPeripheralMapOf(OrganicCyclicLayouter layouter) {
    return layouter.peripheralMap;
  }

  static RingBandCalculator getCurveOf(OrganicCyclicLayouter layouter) {
    return layouter.currentCurve;
  }
}
