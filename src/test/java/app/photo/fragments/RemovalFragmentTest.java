/*
 * Drives the backgrounds tool on the shared test photo. The cut-out appears over a default plain
 * colour, then a plain swatch and then an image from another category replace it, undo brings the
 * default back, and done saves. Backgrounds are compared only through background(), which samples
 * one pixel, so every step waits until that pixel changes.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentRemovalBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.beauty.EditorLauncher;

/** The person cut out over a plain or image background; reset; save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemovalFragmentTest {
    @Test
    public void thePersonGetsAPickedBackgroundResetRestoresTheDefaultAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Backgrounds), RemovalFragment.class);
        RemovalFragment fragment = (RemovalFragment) ToolScreens.current(activity);
        FragmentRemovalBinding binding = fragment.viewBinding;
        assertTrue(EditorLauncher.idleUntil(() -> binding.photoEditorView.imageView.getDrawable() != null));
        android.graphics.Bitmap cutOut = ((BitmapDrawable) binding.photoEditorView.imageView.getDrawable()).getBitmap();
        // The corner lies in the green ground of the test photo, so a transparent pixel there
        // shows the ground was cut away.
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(2, 2));
        assertEquals(View.VISIBLE, binding.plainLayout.getVisibility());

        int byDefault = Color.parseColor("#B3E5FC");
        // Color.parseColor of a six-digit string gives full alpha, so the 0 that background()
        // returns while no bitmap is shown can never match it, and the wait keeps idling.
        assertTrue(EditorLauncher.idleUntil(() -> background(binding) == byDefault));
        // Position 3 of the 16 plain swatches must replace the default colour.
        ToolScreens.tapRow(binding.plainImageRecycler, 16, 3);
        assertTrue(EditorLauncher.idleUntil(() -> background(binding) != byDefault));
        int plain = background(binding);
        // Row 1 of the two-row category list switches the second list to eight rows, of which
        // position 2 is picked.
        ToolScreens.tapRow(binding.featureRecycler, 2, 1);
        ToolScreens.tapRow(binding.plainImageRecycler, 8, 2);
        assertTrue(EditorLauncher.idleUntil(() -> background(binding) != plain));
        // Undo goes all the way back to the default, not only to the plain swatch picked before.
        binding.plainUndo.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> background(binding) == byDefault));
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }

    /** The colour at the top middle of the background shown behind the person. */
    private static int background(FragmentRemovalBinding binding) {
        // Anything other than a BitmapDrawable, null included, yields 0. For a bitmap 60 pixels
        // wide the pixel read is (30, 2).
        Object shown = binding.photoEditorView.backgroundView.getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, 2);
    }
}
