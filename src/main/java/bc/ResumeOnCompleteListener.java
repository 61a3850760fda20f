/*
 * Serves as the completion listener of a Play services Task and resumes the waiting coroutine once
 * with the outcome: the result on success, the exception as a failure, or cancellation when the
 * task was cancelled.
 */
package bc;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes a suspended coroutine when a Task finishes.
 */
public final class ResumeOnCompleteListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Object> continuation;

    public ResumeOnCompleteListener(CancellableContinuationImpl cancellableContinuation) {
        continuation = cancellableContinuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation<Object> continuation = this.continuation;
        Object result;
        if (exception == null) {
            // A cancelled task with no exception cancels the coroutine instead of resuming it.
            if (task.isCanceled()) {
                // cancel(null) gives no cause, so the coroutine sees a plain
                // CancellationException.
                continuation.cancel(null);
                return;
            }
            // This is reached only when there is no exception and the task was not cancelled.
            result = task.getResult();
        } else {
            // A failed task resumes the coroutine with its exception as a failure result.
            result = kotlin.ResultKt.createFailure(exception);
        }
        // From Java, the Kotlin Result is passed as a raw object: a plain value means success and
        // the createFailure wrapper means failure.
        continuation.resumeWith(result);
    }
}
