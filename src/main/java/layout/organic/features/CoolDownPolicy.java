/*
 * Decides when a run's iterations end (isCoolDownDone) and how far the cool-down is (computeFactor,
 * 0 at the start to 1 when done); the layouter cools its temperature by that progress.
 */
package layout.organic.features;

public interface CoolDownPolicy {

    double computeFactor(StepContext context);

    boolean isCoolDownDone(StepContext context);
}
