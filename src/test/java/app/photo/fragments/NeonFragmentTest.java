/*
 * Drives the neon tool on the shared test photo: it waits for the cut-out cover, picks a line,
 * deletes it, picks another and confirms. Images load after each tap, so every check of a drawable
 * waits through EditorLauncher.idleUntil.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentNeonBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.beauty.EditorLauncher;

/** The person cut out between the neon layers; a line, its opacity, delete, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonFragmentTest {
    @Test
    public void thePersonIsCutOutAPickedLineShowsAroundItAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Neon), NeonFragment.class);
        NeonFragment fragment = (NeonFragment) ToolScreens.current(activity);
        FragmentNeonBinding binding = fragment.getViewBinding();
        assertTrue(EditorLauncher.idleUntil(() -> binding.imageViewCover.getDrawable() != null));
        android.graphics.Bitmap cutOut = ((BitmapDrawable) binding.imageViewCover.getDrawable()).getBitmap();
        // Pixel (2, 2) lies in the green ground and (30, 40) inside the blue figure, which spans x
        // 20 to 39 and y 15 to 69, so the cover keeps the figure and clears the rest.
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(2, 2));
        assertEquals(Color.BLUE, cutOut.getPixel(30, 40));

        // The list must show 30 rows before position 4 is tapped, and picking a line also reveals
        // the opacity bar.
        ToolScreens.tapRow(binding.recyclerViewNeon, 30, 4);
        assertEquals(View.VISIBLE, binding.seekBarOpacity.getVisibility());
        assertTrue(EditorLauncher.idleUntil(() -> binding.imageViewFont.getDrawable() != null && binding.imageViewBack.getDrawable() != null));
        binding.delete.performClick();
        // Delete empties the front image at once, with no idling, before another line is picked
        // from row 0.
        assertNull(binding.imageViewFont.getDrawable());
        ToolScreens.tapRow(binding.recyclerViewNeon, 30, 0);
        assertTrue(EditorLauncher.idleUntil(() -> binding.imageViewFont.getDrawable() != null));
        assertNotNull(binding.imageViewBackground.getDrawable());
        binding.checkBtn.performClick();
        // Passes only once the main screen shows the second history bitmap, the one check saved.
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }
}
