package app.tasks;

/**
 * The listener interface for receiving {@link Task} complete events.
 *
 * @param <ResultT> The type of result from {@link Task}.
 */
public interface OnCompleteListener<ResultT> {
    /**
     * Called when the {@link Task} completes.
     *
     * @param task The task which just completed.
     */
    void onComplete(Task<ResultT> task);
}
