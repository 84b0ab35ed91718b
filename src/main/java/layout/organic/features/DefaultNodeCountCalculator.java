/*
 * The node-count calculator of DefaultSettings, the type its node-count accessors cast to.
 */
package layout.organic.features;

class DefaultNodeCountCalculator extends NodeCountCalculator {
}
