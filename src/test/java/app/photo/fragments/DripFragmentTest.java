/*
 * Works through the drip tool's three tabs in turn. The test picks a style and waits for both drip
 * views to get drawables, then switches to colours and checks the picked colour on the background
 * frame. Finally it switches to backgrounds, picks one, and saves with done, which must return a
 * result to the editor.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.beauty.EditorLauncher;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentDripBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The style, colour and background tabs of the drip tool, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DripFragmentTest {
    @Test
    public void stylesColoursAndBackgroundsApplyAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Drip), DripFragment.class);
        DripFragment fragment = (DripFragment) ToolScreens.current(activity);
        FragmentDripBinding binding = fragment.getBinding();
        ToolScreens.tapRow(binding.recyclerViewStyle, 14, 3);
        // A style is complete only when both the style view and the image view hold drawables.
        assertTrue(EditorLauncher.idleUntil(() -> binding.dripViewStyle.getDrawable() != null && binding.dripViewImage.getDrawable() != null));

        binding.imageViewColor.performClick();
        // The colour tab hides the style list and shows the colour list in its place.
        assertEquals(View.VISIBLE, binding.recyclerViewColor.getVisibility());
        assertEquals(View.GONE, binding.recyclerViewStyle.getVisibility());
        ToolScreens.tapRow(binding.recyclerViewColor, 18, 5);
        // The picked colour shows as a ColorDrawable background on frameLayoutBackground, so its
        // colour can be read directly.
        int picked = ((ColorDrawable) binding.frameLayoutBackground.getBackground()).getColor();
        assertEquals(Color.parseColor("#2196F3"), picked);

        binding.imageViewBg.performClick();
        assertEquals(View.VISIBLE, binding.recyclerViewBackground.getVisibility());
        // Background row 2 is picked before saving, so the result carries a chosen background.
        ToolScreens.tapRow(binding.recyclerViewBackground, 30, 2);
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }
}
