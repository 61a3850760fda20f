package app.tasks;

/**
 * Listener executed if a {@link Task} succeeds.
 *
 * @param <ResultT> The type of result from {@link Task}.
 */
public interface OnSuccessListener<ResultT> {
    /**
     * Called when the {@link Task} succeeds.
     *
     * @param result the result from the {@link Task}.
     */
    void onSuccess(ResultT result);
}
