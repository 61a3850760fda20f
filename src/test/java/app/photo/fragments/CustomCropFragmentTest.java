/*
 * Opens the crop screen through the editor's tool menu and its sub-menu, chooses a preset or a
 * typed ratio, and saves with done. Each test then reads the pushed edit at history slot 1, after
 * the original at slot 0, and checks its shape.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.databinding.EditingMainBinding;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.catalog.BitmapHistory;
import app.beauty.EditorLauncher;

/** Crop from the crop sub-menu, the 1:1 preset, check saving the cropped bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomCropFragmentTest {
    /** Opens the crop screen as a user does: the editor's crop tool, then "crop" in its sub-menu. */
    private static CustomCropFragment openCrop(EditingActivity activity) throws Exception {
        EditingMainBinding main = ((EditingMainFragment) ToolScreens.current(activity)).getViewBinding();
        // The adapter must exist and list all 15 tools before any row can be tapped.
        assertTrue(EditorLauncher.idleUntil(() -> main.featureRecycler.getAdapter() != null && main.featureRecycler.getAdapter().getItemCount() == 15));
        // The list is scrolled first so that row 8 is laid out and can take the tap that follows.
        main.featureRecycler.scrollToPosition(8);
        ToolScreens.tapRow(main.featureRecycler, 15, 8);
        // This taps the first entry of the crop sub-menu in main.recyclerView.
        ToolScreens.tapRow(main.recyclerView, 4, 0);
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof CustomCropFragment && ToolScreens.current(activity).getView() != null));
        return (CustomCropFragment) ToolScreens.current(activity);
    }

    @Test
    public void theSquarePresetCropsAndCheckSavesTheCrop() throws Exception {
        EditingActivity activity = ToolScreens.openTool(null, EditingMainFragment.class);
        CustomCropFragment fragment = openCrop(activity);
        RecyclerView presets = fragment.viewBinding.cropFeatureRecycler;
        ToolScreens.tapRow(presets, 11, 1);
        fragment.viewBinding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        Bitmap cropped = BitmapHistory.bitmaps.get(1);
        // The 1:1 preset must save a bitmap whose width equals its height.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    @Test
    public void aTypedWidthAndHeightFixTheRatioOfTheSavedCrop() throws Exception {
        EditingActivity activity = ToolScreens.openTool(null, EditingMainFragment.class);
        CustomCropFragment fragment = openCrop(activity);
        ToolScreens.tapRow(fragment.viewBinding.cropFeatureRecycler, 11, 0);
        // Preset row 0 opens the layout for typing a custom width and height.
        assertEquals(View.VISIBLE, fragment.viewBinding.ratioLayout.getVisibility());
        fragment.viewBinding.ratioWidth.setText("30");
        fragment.viewBinding.ratioHeight.setText("20");
        // The done action on the height field applies the typed ratio before saving.
        fragment.viewBinding.ratioHeight.onEditorAction(EditorInfo.IME_ACTION_DONE);
        fragment.viewBinding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        Bitmap cropped = BitmapHistory.bitmaps.get(1);
        // A 30 by 20 ratio gives 30 / 20 = 1.5. The 0.1 tolerance allows for whole-pixel rounding
        // of the crop.
        assertEquals(1.5f, cropped.getWidth() / (float) cropped.getHeight(), 0.1f);
    }
}
