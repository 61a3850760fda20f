package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.telvinia.photo.views.EditingActivity;

import app.actions.SaveBlurBackgroundJob;
import app.coroutines.Dispatch;
import app.coroutines.Scopes;
import app.errors.ErrorLogger;
import app.functions.Call1;
import app.lambdas.BaseLambda;
import app.results.VoidResult;
import app.tasks.TaskLauncher;

/**
 * Confirm action: renders the effect onto the source bitmap, passes the result to a background
 * save job and closes the dialog.
 */
public final class ResultCallback extends BaseLambda implements Call1 {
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
            if (editingActivity != null) {
                Bitmap sourceBitmap = squareFragment.sourceBitmap;
                if (sourceBitmap != null) {
                    // With no source bitmap, a null bitmap is passed to the save job.
                    bitmap = squareFragment.getBinding().splashView.renderResult(sourceBitmap);
                } else {
                    bitmap = null;
                }
                FragmentManager supportFragmentManager = editingActivity.getSupportFragmentManager();
                TaskLauncher.launch(Scopes.of(Dispatch.background), null, new SaveBlurBackgroundJob(bitmap, supportFragmentManager, null), 3);
            }
            // Skipped if rendering throws; the error is logged and the dialog stays open.
            squareFragment.dismiss();
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
        return VoidResult.INSTANCE;
    }
}
