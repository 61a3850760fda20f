/*
 * A runnable whose constructor picks its job. Built from a FailureCallbackHandler and a Task, it
 * reads the task's exception under the task's lock and passes it to the handler's listener, if one
 * is set. Built from a ReferenceQueue and a Set, it waits on the queue. For each dequeued p_2 that
 * its field a removes, it clears the reference and runs b, and it repeats this until the set is
 * empty.
 */
package app.tasks;

import com.google.mlkit.common.sdkinternal.p_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ListenerRunnable implements Runnable {
    public final int mode;

    public final Object target;

    public final Object owner;

    public ListenerRunnable(ReferenceQueue referenceQueue, Set set) {
        this.mode = 1;
        this.target = referenceQueue;
        this.owner = set;
    }

    public ListenerRunnable(FailureCallbackHandler failureCallbackHandler, Task task) {
        this.mode = 0;
        this.owner = failureCallbackHandler;
        this.target = task;
    }

    @Override
    public final void run() {
        // Mode 0 delivers a task failure; mode 1 runs the cleanup of enqueued references.
        switch (this.mode) {
            case 0:
                // The handler's lock stays held while onFailure runs.
                synchronized (((FailureCallbackHandler) this.owner).lock) {
                    OnFailureListener onFailureListener = ((FailureCallbackHandler) this.owner).listener;
                    if (onFailureListener != null) {
                        Task task = (Task) this.target;
                        Exception exception;
                        synchronized (task.lock) {
                            exception = task.exception;
                        }
                        onFailureListener.onFailure(exception);
                        return;
                    }
                    return;
                }
            default:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                Set set = (Set) this.owner;
                // Interrupts are ignored and the loop goes on, so it ends only once the set is
                // empty.
                while (!set.isEmpty()) {
                    try {
                        p_2 reference = (p_2) referenceQueue.remove();
                        // Cleanup runs only when the removal succeeds, so the same reference is
                        // not cleaned twice.
                        if (reference.a.remove(reference)) {
                            reference.clear();
                            reference.b.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }
}
