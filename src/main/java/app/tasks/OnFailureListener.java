package app.tasks;

/**
 * Listener executed if a {@link Task} fails.
 *
 */
public interface OnFailureListener {
    /**
     * Called when the {@link Task} fails.
     *
     * @param e the exception thrown from the {@link Task}.
     */
    void onFailure(Exception e);
}
