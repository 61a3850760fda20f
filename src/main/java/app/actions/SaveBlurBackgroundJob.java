package app.actions;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.telvinia.photo.fragments.EditingMainFragment;

import app.catalog.BitmapHistory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for the editor: records the bitmap in the history, then calls back on the
 * fragment.
 */
@DebugMetadata(c = "com.telvinia.photo.views.EditingActivity$onSaveBlurBackground$1", f = "EditingActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveBlurBackgroundJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Bitmap bitmap;

    public final androidx.fragment.app.FragmentManager fragmentManager;

    public SaveBlurBackgroundJob(Bitmap bitmap, androidx.fragment.app.FragmentManager fragmentManager, Continuation<? super SaveBlurBackgroundJob> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.fragmentManager = fragmentManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveBlurBackgroundJob) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create must copy both the bitmap and the manager into the new instance.
        return (Continuation) new SaveBlurBackgroundJob(this.bitmap, this.fragmentManager, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        try {
            // The push runs before fragmentManager.popBackStack(). If the push throws, it is never called and the
            // failure is discarded below.
            BitmapHistory.Companion.push(bitmap);
            fragmentManager.popBackStack();
            // The editor's main screen stays resumed under the dialog, so it is handed the new
            // bitmap here.
            Fragment main = fragmentManager.findFragmentByTag("main");
            if (main instanceof EditingMainFragment) {
                main.requireActivity().runOnUiThread(() -> ((EditingMainFragment) main).getViewBinding().imageView.setImageBitmap(bitmap));
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
