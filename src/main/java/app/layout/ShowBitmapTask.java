/*
 * Runs on the UI thread once a bitmap is loaded for the beauty menu. It stores the bitmap on the
 * fragment and shows it before face detection starts, so the fragment already holds the bitmap
 * when the detection coroutine begins.
 */
package app.layout;

import android.content.Context;
import android.graphics.Bitmap;

import app.beauty.BeautyFragment;
import app.beauty.FaceDetectionCoroutine;
import app.ui.overlays.ProgressDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * UI-thread step with a bitmap; {@code kind} selects it, {@code bitmap} is the loaded bitmap and
 * {@code target} the screen.
 */
public final class ShowBitmapTask implements Runnable {
    public final int kind;
    public final Bitmap bitmap;
    public final Object target;

    public ShowBitmapTask(int kind, Bitmap bitmap, Object target) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.target = target;
    }

    /**
     * Throws ClassCastException if target is not a BeautyFragment, before anything is stored or
     * shown.
     */
    @Override
    public final void run() {
        // The beauty menu shows the current bitmap, then finds the face in it behind a
        // progress dialog.
        BeautyFragment fragment = (BeautyFragment) this.target;
        fragment.sourceBitmap = this.bitmap;
        fragment.getViewBinding().photoEditorView.setImageBitmap(this.bitmap);
        Context context = fragment.getContext();
        // A fragment with no context gets no dialog and no detection, although the bitmap has
        // already been stored and displayed.
        if (context != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.show();
            // The coroutine uses a new scope on the IO dispatcher that is not tied to the
            // fragment's lifecycle, and it receives the dialog it runs behind.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaceDetectionCoroutine(fragment, progressDialog, null));
        }
    }
}
