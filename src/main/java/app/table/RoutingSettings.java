/*
 * Static switches of the routing code: SINGLE_PASS makes the bend handler, the layout stage and
 * the toggles take their single-pass branches, and trace makes ProcessingQueueIterator check its
 * cursor without processing any element. Both stay false.
 */
package app.table;

public final class RoutingSettings {
	public static boolean SINGLE_PASS;
	public static boolean trace;

	private RoutingSettings() {
	}
}
