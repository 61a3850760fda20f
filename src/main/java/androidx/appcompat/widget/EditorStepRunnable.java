/*
 * Carries out deferred UI steps of the editing screens through one Runnable: the constructor fixes
 * a kind and a target, and run() casts target to the screen that kind belongs to. Result steps put
 * a loaded bitmap on screen, either directly on the crop view or through Glide. Set-up steps give
 * the Neon and Removal lists horizontal layout managers and, where a list exists, an adapter.
 * Error steps show a long toast and, for some screens, leave them. Any kind not listed falls
 * through to the text step, which opens the input field with the soft keyboard and needs a
 * TextFragment target.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.telvinia.photo.fragments.EditingMainFragment;

import app.editor.adapters.RemovalModeAdapter;
import app.photo.fragments.CropFeatureLoader;
import app.photo.fragments.CustomCropFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.FitFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.TextFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs one of several UI-thread steps of the editing screens; {@code kind} selects which one,
 * {@code target} is the screen it acts on.
 */
public final class EditorStepRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public EditorStepRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17: {
                // The crop screen got its bitmap: show it, then load the ratio presets.
                CustomCropFragment cropFragment = (CustomCropFragment) this.target;
                // getSourceBitmap() is shown at once, before the ratio presets start loading.
                cropFragment.viewBinding.cropImageView.setImageBitmap(cropFragment.getSourceBitmap());
                // The loader runs on a new IO-dispatcher scope; neither the scope nor the returned
                // Job is kept, so nothing here can cancel it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropFeatureLoader(cropFragment, null));
                return;
            }
            case 18: {
                // Drip has no bitmap to edit.
                DripFragment dripFragment = (DripFragment) this.target;
                Toast.makeText(dripFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // Unlike kind 20, this error also leaves the screen, through the fragment's own
                // popBackStack().
                dripFragment.popBackStack();
                return;
            }
            case 20: {
                // The editor could not read the current bitmap.
                EditingMainFragment editingMainFragment = (EditingMainFragment) this.target;
                Toast.makeText(editingMainFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // Only the toast is shown; the editor screen stays open.
                return;
            }
            case 22: {
                // Fit loaded its bitmap: show it unframed.
                FitFragment fitFragment = (FitFragment) this.target;
                Context context = fitFragment.getContext();
                if (context != null) {
                    // Loads originalBitmap, not resultBitmap, and skips the load when the fragment
                    // has no context.
                    Glide.with(context).load(fitFragment.originalBitmap).into(fitFragment.getViewBinding().Imageview);
                }
                return;
            }
            case 23: {
                // Neon: the line list scrolls horizontally.
                NeonFragment neonFragment = (NeonFragment) this.target;
                // HORIZONTAL with reverseLayout false lays the neon items out in their normal
                // order; any earlier layout manager is replaced.
                neonFragment.getViewBinding().recyclerViewNeon.setLayoutManager(new LinearLayoutManager(neonFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                return;
            }
            case 24: {
                // Removal: the Plain / Image mode list.
                RemovalFragment removalFragment = (RemovalFragment) this.target;
                removalFragment.viewBinding.featureRecycler.setLayoutManager(new LinearLayoutManager(removalFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // Without an editing list the recycler gets its layout manager but no adapter, so
                // it shows no modes.
                if (removalFragment.getEditingList() != null) {
                    removalFragment.viewBinding.featureRecycler.setAdapter(new RemovalModeAdapter(removalFragment, removalFragment.getEditingList()));
                }
                return;
            }
            case 25: {
                // The sticker frame has no height.
                StickerFragment stickerFragment = (StickerFragment) this.target;
                Toast.makeText(stickerFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                stickerFragment.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                // 26: the text tool's keyboard entry shows the input field and the soft keyboard.
                TextFragment textFragment = (TextFragment) this.target;
                // The field is made visible before requestFocus(), since a view that is not
                // visible cannot take focus.
                textFragment.viewBinding.textInput.setVisibility(View.VISIBLE);
                textFragment.viewBinding.textInput.requestFocus();
                Context context = textFragment.getContext();
                // The keyboard is requested only when there is a context; SHOW_IMPLICIT marks the
                // request as implicit rather than one the user made explicitly.
                if (context != null) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textFragment.viewBinding.textInput, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
        }
    }
}
