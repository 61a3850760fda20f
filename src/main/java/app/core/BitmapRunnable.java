/*
 * When run, delivers a bitmap made in the background to one of several photo screens. kind selects
 * the screen and what happens there, and target and arg are cast to match it, so a kind paired
 * with the wrong objects fails with a ClassCastException. Two kinds also start more background
 * work through launch.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import app.editor.adapters.AdjustAdapter;
import app.photo.fragments.AdjustFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.FiltersFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.PlaceholderLoadTask;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.RemoveBackgroundTask;
import app.photo.fragments.SquareFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands a bitmap made off the UI thread to a screen; {@code kind} selects the screen and step,
 * {@code target} and {@code arg} are the screen and the bitmap.
 */
public final class BitmapRunnable implements Runnable {
    /**
     * Handled kinds are 14, 16 and 18 to 23; every other value falls through to the filters case.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public BitmapRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Each call makes a fresh scope on the IO dispatcher, so the launched block has its own job
     * and is not tied to any screen.
     */
    private static void launch(kotlin.jvm.functions.Function2 block) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
            case 21: {
                // Removal: the default background, sized to the photo frame.
                ((RemovalFragment) this.target).viewBinding.photoEditorView.setBackgroundImage((Bitmap) this.arg);
                return;
            }
            // Here the roles are swapped: target is the bitmap and arg is the fragment.
            case 16: {
                // Removal: a picked background image (handed over as bitmap, fragment).
                ((RemovalFragment) this.arg).viewBinding.photoEditorView.setBackgroundImage((Bitmap) this.target);
                return;
            }
            case 18:
            case 19: {
                // Drip: the cut-out person (18), or the original photo when segmentation failed (19).
                ((DripFragment) this.target).getBinding().dripViewImage.setImageBitmap((Bitmap) this.arg);
                return;
            }
            case 20: {
                // Glitch: the new preview is kept for saving and shown.
                GlitchFragment glitchFragment = (GlitchFragment) this.target;
                Bitmap bitmap = (Bitmap) this.arg;
                // Stored before the context check, so the field is updated even when the fragment
                // is detached and nothing is shown.
                glitchFragment.previewBitmap = bitmap;
                Context context = glitchFragment.getContext();
                if (context != null) {
                    Glide.with(context).load(bitmap).into(glitchFragment.getBinding().Imageview);
                }
                return;
            }
            case 22: {
                // Kind 22 serves two screens, told apart by type; any target that is not a
                // SquareFragment is cast to AdjustFragment.
                if (this.target instanceof SquareFragment) {
                    // Square: the blurred photo behind the splash shape.
                    SquareFragment squareFragment = (SquareFragment) this.target;
                    squareFragment.blurBitmap = (Bitmap) this.arg;
                    squareFragment.getBinding().polishSplashView.setImageBitmap((Bitmap) this.arg);
                    return;
                }
                // Adjust: the photo goes into the GL editor, and the adjustments are listed.
                AdjustFragment adjustFragment = (AdjustFragment) this.target;
                adjustFragment.getBinding().photoEditorView.setImageSource((Bitmap) this.arg);
                // The adapter is built after the image source is set, and it replaces any earlier
                // one.
                adjustFragment.adjustAdapter = new AdjustAdapter(adjustFragment.getContext(), adjustFragment);
                adjustFragment.getBinding().adjustRecycler.setAdapter(adjustFragment.adjustAdapter);
                return;
            }
            case 23: {
                // Drip: the photo is shown, then the person is cut out of it.
                DripFragment dripFragment = (DripFragment) this.target;
                dripFragment.getBinding().dripViewImage.setImageBitmap((Bitmap) this.arg);
                // The photo is displayed before the cut-out starts on the IO scope, so the screen
                // is not blank in the meantime.
                launch(new RemoveBackgroundTask((Bitmap) this.arg, dripFragment, null));
                return;
            }
            default: {
                // 25: Filters: the photo goes into the GL editor, then the filter thumbnails load.
                FiltersFragment filtersFragment = (FiltersFragment) this.target;
                filtersFragment.getBinding().photoEditorView.setImageSource((Bitmap) this.arg);
                Context context = filtersFragment.getContext();
                // A detached fragment still gets its image; only the thumbnail loading is skipped.
                if (context != null) {
                    launch(new PlaceholderLoadTask(context, filtersFragment, null));
                }
                return;
            }
        }
    }
}
