/*
 * Finishes the square editing dialog as a one-argument callback that ignores its argument. It
 * renders the fragment's source bitmap through the splash view, passes the result and the editing
 * activity's fragment manager to a save job on an IO-dispatcher scope, then dismisses the
 * fragment.
 */
package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.telvinia.photo.views.EditingActivity;

import app.actions.SaveBlurBackgroundJob;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ads.AdConfig;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class ResultCallback extends Lambda implements Function1 {
    public final SquareFragment fragment;

    public ResultCallback(SquareFragment squareFragment) {
        super(1);
        this.fragment = squareFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Bitmap bitmap;
        SquareFragment squareFragment = this.fragment;
        try {
            EditingActivity editingActivity = squareFragment.editor;
            // Without an editor there is no fragment manager for the save job, so saving is
            // skipped but the dialog is still dismissed.
            if (editingActivity != null) {
                Bitmap sourceBitmap = squareFragment.sourceBitmap;
                if (sourceBitmap != null) {
                    bitmap = squareFragment.getBinding().polishSplashView.renderResult(sourceBitmap);
                } else {
                    // A missing source bitmap still starts the save job, with a null bitmap.
                    bitmap = null;
                }
                FragmentManager supportFragmentManager = editingActivity.getSupportFragmentManager();
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new SaveBlurBackgroundJob(bitmap, supportFragmentManager, null), 3);
            }
            squareFragment.dismiss();
        } catch (Throwable th) {
            // Any throwable is caught and its wrapped failure discarded, so the callback returns
            // Unit even when rendering or dismissal fails.
            ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
