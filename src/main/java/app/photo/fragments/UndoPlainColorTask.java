/*
 * Background step that saves the fragment's latest framed image. It pushes resultBitmap onto
 * BitmapHistory and then pops the fragment from its parent's back stack. Any throwable is
 * swallowed, so the coroutine always finishes with Unit.
 */
package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telvinia.photo.fragments.FitFragment$onViewCreated$8$1$1$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class UndoPlainColorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FitFragment fragment;

    public UndoPlainColorTask(FitFragment fitFragment, Continuation<? super UndoPlainColorTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fitFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UndoPlainColorTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UndoPlainColorTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FitFragment fitFragment = this.fragment;
        try {
            ArrayList<Bitmap> history = BitmapHistory.bitmaps;
            // The push comes first. If it throws, the pop is skipped and the fragment stays on
            // screen. A null resultBitmap is passed to push as is.
            BitmapHistory.Companion.push(fitFragment.resultBitmap);
            FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
            parentFragmentManager.popBackStack();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure value is discarded; nothing reports the error.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
