/*
 * A completion listener. For a successful task with a non-null listener, it gives the executor an
 * oblanex p_2 built from itself and the task. A failed task or a null listener schedules nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import oblanex.p_2;

/**
 * Handles firing success listeners.
 *
 */
public final class SuccessCallbackHandler<ResultT> implements OnCompleteListener<ResultT> {

    public final Executor executor;
    public final Object lock = new Object();

    public final OnSuccessListener<? super ResultT> listener;

    public SuccessCallbackHandler(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(Task<ResultT> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new p_2(this, task));
        }
    }
}
