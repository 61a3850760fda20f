/*
 * Opens the editor's main screen through ToolScreens, taps the adjust row in featureRecycler, and
 * picks an adjustment. It then finishes through either the header done button or the bottom-bar
 * confirm button. Each path passes only once ToolScreens.backWithResult turns true within
 * EditorLauncher.idleUntil.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.databinding.FragmentAdjustBinding;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.beauty.EditorLauncher;

/** Adjust from the tool menu, an adjustment and its slider, check applying it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustFragmentTest {
    @Test
    public void aPickedAdjustmentShowsItsSliderAndCheckPutsTheResultInTheEditor() throws Exception {
        EditingActivity activity = ToolScreens.openTool(null, EditingMainFragment.class);
        RecyclerView menu = ((EditingMainFragment) ToolScreens.current(activity)).getViewBinding().featureRecycler;
        ToolScreens.tapRow(menu, 15, 1);
        // The fragment's view must exist as well, because its binding is read on the next lines.
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof AdjustFragment && ToolScreens.current(activity).getView() != null));
        AdjustFragment fragment = (AdjustFragment) ToolScreens.current(activity);
        FragmentAdjustBinding binding = fragment.getBinding();
        // Picking an adjustment row shows the slider that the next lines check.
        ToolScreens.tapRow(binding.adjustRecycler, 6, 0);
        assertEquals(View.VISIBLE, binding.seekbar.getVisibility());
        // A fresh adjustment's slider starts at 50.
        assertEquals(50f, binding.seekbar.getValues().get(0), 0.01f);
        binding.seekbar.setValues(80f);
        // Slider values map to intensity over 100, so 80 gives 0.8 on the first item.
        assertEquals(0.8f, fragment.adjustAdapter.items.get(0).intensity, 0.001f);
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }

    @Test
    public void theBottomBarConfirmAlsoPutsTheResultInTheEditor() throws Exception {
        EditingActivity activity = ToolScreens.openTool(null, EditingMainFragment.class);
        ToolScreens.tapRow(((EditingMainFragment) ToolScreens.current(activity)).getViewBinding().featureRecycler, 15, 1);
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof AdjustFragment && ToolScreens.current(activity).getView() != null));
        FragmentAdjustBinding binding = ((AdjustFragment) ToolScreens.current(activity)).getBinding();
        // This test takes a different row and skips the slider, checking only that the confirm
        // button also returns a result.
        ToolScreens.tapRow(binding.adjustRecycler, 6, 1);
        binding.bottom.confirmButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }
}
