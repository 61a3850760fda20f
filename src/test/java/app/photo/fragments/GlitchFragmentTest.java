/*
 * Runs glitch presets that are computed in code. Picking a preset swaps in a new preview bitmap,
 * and saving must push a bitmap that differs from the original in pixels. Picking the first row
 * afterwards puts the source back, and then the saved bitmap must match the original.
 */
package app.photo.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.catalog.BitmapHistory;
import app.beauty.EditorLauncher;

/** A glitch preset computed in code, saved by check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitchFragmentTest {
    @Test
    public void aNativePresetChangesThePreviewAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Glitch), GlitchFragment.class);
        GlitchFragment fragment = (GlitchFragment) ToolScreens.current(activity);
        ToolScreens.tapRow(fragment.getBinding().GlitchRV, 6, 1);
        // This is a reference check: the preview counts as changed once it is a different object
        // from sourceBitmap.
        assertTrue(EditorLauncher.idleUntil(() -> fragment.previewBitmap != fragment.sourceBitmap));
        fragment.getBinding().header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        // sameAs compares pixels, so the saved edit must differ from the original at slot 0.
        assertFalse(BitmapHistory.bitmaps.get(1).sameAs(BitmapHistory.bitmaps.get(0)));
    }

    @Test
    public void theFirstRowPutsTheSourceBackAsWhatIsSaved() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Glitch), GlitchFragment.class);
        GlitchFragment fragment = (GlitchFragment) ToolScreens.current(activity);
        ToolScreens.tapRow(fragment.getBinding().GlitchRV, 6, 2);
        // A preset is applied first so that the first-row tap has something to undo.
        assertTrue(EditorLauncher.idleUntil(() -> fragment.previewBitmap != fragment.sourceBitmap));
        ToolScreens.tapRow(fragment.getBinding().GlitchRV, 6, 0);
        fragment.getBinding().bottom.confirmButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        // After the first row is picked, the pushed bitmap must match the original pixel for
        // pixel, and the bottom-bar confirm must save it just as done does.
        assertTrue(BitmapHistory.bitmaps.get(1).sameAs(BitmapHistory.bitmaps.get(0)));
    }
}
