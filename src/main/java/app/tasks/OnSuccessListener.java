package app.tasks;

/**
 * Listener executed if a {@link Task2} succeeds.
 *
 * @param <ResultT> The type of result from {@link Task2}.
 */
public interface OnSuccessListener<ResultT> {
    /**
     * Called when the {@link Task2} succeeds.
     *
     * @param result the result from the {@link Task2}.
     */
    void onSuccess(ResultT result);
}
