/*
 * Reads the current bitmap from BitmapHistory for the editing screen and hands the outcome to the
 * UI thread. On success it posts UiUpdateRunnable with action 0, which shows the bitmap and
 * reveals undo when the history has more than one entry. Any throwable while reading takes the
 * failure branch instead. Both posts are skipped when the fragment is detached.
 */
package app.photo.fragments;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.graphics.Bitmap;


import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

@DebugMetadata(c = "com.telvinia.photo.fragments.EditingMainFragment$bitmapTask$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditingMainFragment fragment;

    public LoadBitmapTask(EditingMainFragment editingMainFragment, Continuation<? super LoadBitmapTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = editingMainFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the fragment reference into a new task, and invoke runs that task straight
        // through, since the body never suspends.
        return (Continuation) new LoadBitmapTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBitmapTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        try {
            // A null return is not a failure: it goes to UiUpdateRunnable, and setting a null
            // bitmap clears the image view.
            obj = BitmapHistory.Companion.currentBitmap();
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        EditingMainFragment editingMainFragment = this.fragment;
        if (!(obj instanceof Result.Failure)) {
            Bitmap bitmap = (Bitmap) obj;
            Activity activity = editingMainFragment.getActivity();
            if (activity != null) {
                // The view update is posted rather than run here because views may only be touched
                // on the main thread.
                activity.runOnUiThread(new UiUpdateRunnable(editingMainFragment, bitmap, 0));
            }
        }
        // On failure, the EditorStepRunnable with code 20 is posted instead, and only while attached.
        if (obj instanceof Result.Failure) {
            Activity activity = editingMainFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.appcompat.widget.EditorStepRunnable(editingMainFragment, 20));
            }
        }
        return Unit.INSTANCE;
    }
}
