/*
 * Loads the image list for a GalleryActivity inside a coroutine and returns the outcome to the UI
 * thread. invoke obtains a fresh instance from create and calls invokeSuspend on it with Unit; the
 * body never suspends, so the query finishes within that call. On success a GalleryRefreshRunnable
 * holding the list is posted through runOnUiThread. On any Throwable the error is wrapped by
 * createFailure and dropped, and a UiCallbackRunnable is posted instead, so the UI gets exactly
 * one callback per run.
 */
package app.actions;

import com.telvinia.photo.views.GalleryActivity;

import java.util.ArrayList;

import androidx.activity.UiCallbackRunnable;

import app.core.GalleryRefreshRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.views.GalleryActivity$initGalleryRecycler$1", f = "GalleryActivity.kt", l = {}, m = "invokeSuspend")
public final class GalleryGalleryLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GalleryActivity activity;

    public GalleryGalleryLoadJob(GalleryActivity galleryActivity, Continuation<? super GalleryGalleryLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = galleryActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GalleryGalleryLoadJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is carried over; the scope argument obj is unused.
        return (Continuation) new GalleryGalleryLoadJob(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalleryActivity galleryActivity = this.activity;
        try {
            ArrayList list = GalleryActivity.queryImages(galleryActivity, galleryActivity);
            // The list is built on the coroutine's thread, but it is handed over only through
            // runOnUiThread, so whatever the runnable does with it happens on the main thread.
            galleryActivity.runOnUiThread(new GalleryRefreshRunnable(23, galleryActivity, list));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            galleryActivity.runOnUiThread(new UiCallbackRunnable(galleryActivity, 17));
        }
        return Unit.INSTANCE;
    }
}
