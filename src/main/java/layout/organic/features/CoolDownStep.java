/*
 * Initializer step that does nothing when the feature's factor is zero. Otherwise it creates an
 * element map on the process graph, registers it under CoolDownFeature.COOL_DOWN_FACTOR_KEY, and
 * stores a per-node factor based on the size of each node group from GraphUtils.nodeGroups.
 * calculateFactor divides a fixed start factor by the group size and never returns less than the
 * feature's factor.
 */
package layout.organic.features;

import app.algo.GraphUtils;
import app.base.ElementMap;
import app.base.NodeCursor;
import app.base.NodeGroup;
import app.layout.LayoutGraph;
import app.table.LongKey;

/**
 * Assigns a cool-down factor to every node, depending on the size of the
 * node group it belongs to.
 */
class CoolDownStep implements StepCallback {
	
	private final CoolDownFeature feature;
	private double startFactor;
	private static final long key = LongKey.combine(2598055143774960941L, 1527473609638978814L, null).advance(127268901442784L);

	/**
	 * Creates a new instance of this class.
	 * @param feature The underlying layout feature.
	 */
	CoolDownStep(CoolDownFeature feature) {
		this.feature = feature;

		// Fixed at 0.1; nothing in this class changes it after construction.
		this.startFactor = 0.1d;
	}

	/**
	 * @see StepCallback#apply(StepContext, ProcessContext)
	 */
	public void apply(StepContext stepContext, ProcessContext processContext) {
		boolean inTree = GenericOrganicSettings.loaded;
		// A zero factor skips the step entirely, so no map is registered under
		// COOL_DOWN_FACTOR_KEY for that run.
		if (CoolDownFeature.getFactor(feature) == 0)
			return;

		LayoutGraph graph = processContext.getGraph();		
		ElementMap dataMap = graph.createElementMap();
		graph.putDataMap(CoolDownFeature.COOL_DOWN_FACTOR_KEY, dataMap);

		NodeGroup [] groups = GraphUtils.nodeGroups(graph);
		for (int i = 0; i < groups.length; i++) {
			NodeGroup group = groups[i];
			NodeCursor nc = group.getCursor();
			while (nc.valid()) {
				// Every node of a group gets the same value, computed from that group's size.
				dataMap.put(nc.current(), calculateFactor(group.size()));
				nc.next();
				if (inTree)
					break;
			}
			if (inTree)
				break;
		}
	}

	/**
	 * Calculates the cool-down factor based on the given node count.
	 * @param n The node count.
	 * @return The corresponding cool-down factor 
	 */	
	double calculateFactor(int n) {
		long lk = 0x404d98a85f95L^key;
		// Example with a feature factor of 0.02: n = 2 gives 0.05, which is kept. n = 10 gives
		// 0.01, which is below 0.02, so 0.02 is used. Any n above 32 uses 0.02 regardless.
		double factor = startFactor / n; // scale the start factor by the node count

		if (factor < CoolDownFeature.getFactor(this.feature) || n > 32)
			factor = CoolDownFeature.getFactor(this.feature); // fall back to the feature's factor

		System.out.println(new StringBuffer().append("returning factor ").append(factor).toString());
		return factor;
	}

}
