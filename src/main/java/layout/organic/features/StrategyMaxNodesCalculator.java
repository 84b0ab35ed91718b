/*
 * The max-nodes calculator of StrategySettings, the type its max-nodes accessors cast to.
 */
package layout.organic.features;

class StrategyMaxNodesCalculator extends MaxNodesCalculator {
}
