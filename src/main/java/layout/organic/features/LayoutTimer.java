/*
 * Measures a run's elapsed time in milliseconds from the last start.
 */
package layout.organic.features;

public class LayoutTimer {

    private long start = System.currentTimeMillis();

    public void start() {
        start = System.currentTimeMillis();
    }

    public long getElapsed() {
        return System.currentTimeMillis() - start;
    }
}
