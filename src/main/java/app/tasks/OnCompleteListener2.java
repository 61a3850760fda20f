package app.tasks;

/**
 * The listener interface for receiving {@link Task2} complete events.
 *
 * @param <ResultT> The type of result from {@link Task2}.
 */
public interface OnCompleteListener2<ResultT> {
    /**
     * Called when the {@link Task2} completes.
     *
     * @param task The task which just completed.
     */
    void onComplete(Task2<ResultT> task);
}
