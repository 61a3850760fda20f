/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * failure.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import bc.ResumeOnCompleteListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TasksKt {
    public static final Object await(Task task, Continuation continuation) {
        Exception exception;
        // A completed task is answered without suspending. An exception takes precedence over
        // cancellation, and cancellation takes precedence over the result.
        if (task.isComplete()) {
            exception = task.getException();
            if (exception != null) {
                throw sneakyThrow(exception);
            }
            if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
        }
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // The listener resumes the continuation on whichever thread completes the task, because
        // DirectExecutor does not switch threads.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new ResumeOnCompleteListener(cancellableContinuationImpl));
        // Returns the coroutine-suspended marker unless the continuation has already been resumed.
        return cancellableContinuationImpl.getResult();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
