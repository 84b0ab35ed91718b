/*
 * The max-nodes calculator of DefaultSettings, the type its max-nodes accessors cast to.
 */
package layout.organic.features;

class DefaultMaxNodesCalculator extends MaxNodesCalculator {
}
