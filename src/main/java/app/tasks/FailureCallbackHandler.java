package app.tasks;

import java.util.concurrent.Executor;

/**
 * Handles firing failure listeners.
 *
 */
public final class FailureCallbackHandler<ResultT> implements OnCompleteListener2<ResultT> {

    public final Executor executor;
    public final Object lock = new Object();

    public final OnFailureListener listener;

    public FailureCallbackHandler(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void onComplete(Task2<ResultT> task2) {
        // Fires for any task not reporting success, and delivery goes through the executor rather
        // than this thread.
        if (!task2.isSuccessful()) {
            synchronized (this.lock) {
                // A null listener means nothing is posted.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerRunnable(this, task2));
        }
    }
}
