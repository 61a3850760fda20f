package app.tasks;

/**
 * Listener executed if a {@link Task2} fails.
 *
 */
public interface OnFailureListener {
    /**
     * Called when the {@link Task2} fails.
     *
     * @param e the exception thrown from the {@link Task2}.
     */
    void onFailure(Exception e);
}
