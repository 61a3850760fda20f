/*
 * Background body started from onViewCreated. It takes the current bitmap from BitmapHistory and,
 * on success, logs a Fit_Screen analytics event, stores the bitmap as the fragment's
 * originalBitmap and posts a UI runnable. If reading the history throws, the fragment is popped
 * off the parent back stack instead. The analytics instance is created on first use and shared
 * through AnalyticsHolder.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;


import app.catalog.BitmapHistory;
import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telvinia.photo.fragments.FitFragment$onViewCreated$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FitFragment fragment;

    public LoadImageTask(FitFragment fitFragment, Continuation<? super LoadImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fitFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadImageTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadImageTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        try {
            // An exception here becomes a failure value rather than escaping the coroutine.
            outcome = BitmapHistory.Companion.currentBitmap();
        } catch (Throwable th) {
            outcome = kotlin.ResultKt.createFailure(th);
        }
        FitFragment fitFragment = this.fragment;
        if (!(outcome instanceof kotlin.Result.Failure)) {
            // A null current bitmap passes the failure check and is stored as originalBitmap,
            // after which the color tasks see no source.
            Bitmap bitmap = (Bitmap) outcome;
            // Lazily create the shared analytics instance.
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            // The event carries one parameter, screen_name, set to the empty string.
            Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
            AnalyticsHolder.analytics.logEvent("Fit_Screen", bundle);
            // Stored before the runnable is posted, so the image is in place for any color task
            // started afterwards.
            fitFragment.originalBitmap = bitmap;
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.appcompat.widget.EditorStepRunnable(fitFragment, 22));
            }
        }
        // Tested separately from the branch above. When kotlin.Result.Failure is a non-bitmap outcome of
        // loading, popBackStack() is called on the parent fragment manager.
        if (outcome instanceof Result.Failure) {
            FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
            // popBackStack only schedules the pop; the fragment leaves on a later pass of the
            // manager.
            parentFragmentManager.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
