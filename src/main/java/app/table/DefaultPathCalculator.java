/*
 * The PathCalculator of the default handlers: it adds nothing to the calculation, so a profile
 * built from createDefaultHandlers routes its paths as they are.
 */
package app.table;

public class DefaultPathCalculator implements PathCalculator {
}
