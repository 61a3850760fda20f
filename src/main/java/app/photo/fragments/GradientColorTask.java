/*
 * Background body of selectGradientColor. It records both color strings on the fragment, frames an
 * immutable copy of originalBitmap with the slider-width gradient through
 * createGradientBorderedBitmap, stores the result in resultBitmap, and posts a UI runnable. Any
 * throwable is turned into a failure value that suppresses the UI step.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telvinia.photo.fragments.FitFragment$selectGradientColor$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class GradientColorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FitFragment fragment;
    public final String first;
    public final String second;

    public GradientColorTask(FitFragment fitFragment, String first, String second, Continuation<? super GradientColorTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fitFragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The coroutine machinery calls invoke, which gets a fresh instance bound to the
        // continuation from create and runs its body.
        return ((GradientColorTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FitFragment fitFragment = this.fragment;
        return (Continuation<Unit>) (Continuation) new GradientColorTask(fitFragment, this.first, this.second, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FitFragment fitFragment = this.fragment;
        String firstColor = this.first;
        String secondColor = this.second;
        Object outcome;
        try {
            fitFragment.firstColor = firstColor;
            fitFragment.secondColor = secondColor;
            Bitmap original = fitFragment.originalBitmap;
            // The copy is not mutable, and framing draws into a new bitmap, so originalBitmap is
            // never altered.
            Bitmap copy = original != null ? original.copy(original.getConfig(), false) : null;
            // The cast drops the fraction, so a slider value of 80.7 gives an 80-pixel border.
            int borderWidth = (int) fitFragment.getViewBinding().seekbar.getValue();
            int parseColor = Color.parseColor(fitFragment.firstColor);
            Bitmap bordered = FitFragment.createGradientBorderedBitmap(fitFragment, copy, borderWidth, parseColor, Color.parseColor(fitFragment.secondColor));
            // A null result, meaning no original, is not a failure, so the UI runnable is still
            // posted.
            outcome = bordered;
            fitFragment.resultBitmap = bordered;
        } catch (Throwable th) {
            outcome = kotlin.ResultKt.createFailure(th);
        }
        // The UI update runs only when outcome is not an kotlin.Result.Failure and the fragment still has an
        // activity.
        if (!(outcome instanceof kotlin.Result.Failure)) {
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.activity.UiStepRunnable(fitFragment, 20));
            }
        }
        return Unit.INSTANCE;
    }
}
