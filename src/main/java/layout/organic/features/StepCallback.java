/*
 * A step that a feature hands the layouter: a finalizer, initializer, completer or updater, or a
 * callback added to the ProcessContext.
 */
package layout.organic.features;

public interface StepCallback {

    void apply(StepContext stepContext, ProcessContext processContext);
}
