/*
 * Runs a coroutine body that loads the image list for a CreationActivity and hands the result back
 * to the UI thread. invoke builds a fresh copy through create and runs invokeSuspend on it at
 * once. invokeSuspend has no suspension point, so the whole query runs in that one call on
 * whichever dispatcher the caller launched it on. A success posts a ListRefreshRunnable carrying
 * the list; any Throwable is swallowed and a UiCallbackRunnable is posted instead, so exactly one
 * of the two reaches the UI per run.
 */
package app.actions;

import com.telvinia.photo.views.CreationActivity;

import java.util.ArrayList;

import androidx.activity.UiCallbackRunnable;

import app.core.ListRefreshRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.views.CreationActivity$initGalleryRecycler$1", f = "CreationActivity.kt", l = {}, m = "invokeSuspend")
public final class CreationGalleryLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final CreationActivity activity;

    // The arity 2 given to SuspendLambda matches the two parameters of invoke, the scope and the
    // continuation.
    public CreationGalleryLoadJob(CreationActivity creationActivity, Continuation<? super CreationGalleryLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = creationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CreationGalleryLoadJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is carried into the new instance; the scope argument obj is not used.
        return (Continuation) new CreationGalleryLoadJob(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any query work
        // starts.
        ResultKt.throwOnFailure(obj);
        CreationActivity creationActivity = this.activity;
        try {
            ArrayList list = CreationActivity.queryImages(creationActivity, creationActivity);
            creationActivity.runOnUiThread(new ListRefreshRunnable(18, list, creationActivity));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            creationActivity.runOnUiThread(new UiCallbackRunnable(creationActivity, 17));
        }
        return Unit.INSTANCE;
    }
}
