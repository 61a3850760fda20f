package app.tasks;

import java.util.ArrayDeque;

/**
 * A queue for holding {@link Task} completion listeners and exposing methods to drain the queue and
 * fire its listeners.
 *
 */
public final class CompletionListenerQueue<ResultT> {

    public final Object lock = new Object();

    // The queued listeners
    public ArrayDeque queue;

    // Whether the queue is in the process of draining, this is to avoid re-entry
    public boolean draining;

    /**
     * Dispatches the listeners in the queue. Only one thread at a time can drain the queue; a call
     * made while another thread is draining returns at once. Listeners are called outside the lock.
     */
    public final void flush(Task<ResultT> task) {
        synchronized (this.lock) {
            // With no listener queue nothing runs; a second caller leaves draining to the thread
            // already doing it.
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            OnCompleteListener poll;
            synchronized (this.lock) {
                // Listeners added while draining are picked up by this same loop.
                poll = (OnCompleteListener) this.queue.poll();
                if (poll == null) {
                    // Cleared only on an empty poll, under the lock, so no listener is left queued
                    // unseen.
                    this.draining = false;
                    return;
                }
            }
            poll.onComplete(task);
        }
    }
}
