/*
 * Opens the fit tool and waits for its original bitmap. One test picks the navy frame and saves,
 * then checks the framed size and a border pixel. The other picks a frame, resets with plainUndo,
 * and checks that done adds nothing to the history.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.catalog.BitmapHistory;
import app.beauty.EditorLauncher;

/** The navy frame option, saved by check as the framed bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FitFragmentTest {
    @Test
    public void theNavyOptionFramesThePhotoAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.fit), FitFragment.class);
        FitFragment fragment = (FitFragment) ToolScreens.current(activity);
        // The options work on originalBitmap, so it must be loaded before one is clicked.
        assertTrue(EditorLauncher.idleUntil(() -> fragment.originalBitmap != null));
        fragment.getViewBinding().options.r1.performClick();
        // resultBitmap is set only after the frame has been built, so done must wait for it.
        assertTrue(EditorLauncher.idleUntil(() -> fragment.resultBitmap != null));
        fragment.getViewBinding().header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        Bitmap framed = BitmapHistory.bitmaps.get(1);
        // The framed bitmap must be exactly 160 pixels wider and 160 pixels taller than 60 by 80.
        assertEquals(60 + 160, framed.getWidth());
        assertEquals(80 + 160, framed.getHeight());
        // The pixel at (5, 5) near the corner must carry the navy frame colour, not the photo.
        assertEquals(Color.parseColor("#242550"), framed.getPixel(5, 5));
    }

    @Test
    public void afterResetCheckLeavesThePhotoAsItWas() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.fit), FitFragment.class);
        FitFragment fragment = (FitFragment) ToolScreens.current(activity);
        assertTrue(EditorLauncher.idleUntil(() -> fragment.originalBitmap != null));
        fragment.getViewBinding().options.r2.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> fragment.resultBitmap != null));
        // plainUndo drops the chosen frame before done is tapped.
        fragment.getViewBinding().plainUndo.performClick();
        fragment.getViewBinding().header.doneButton.performClick();
        // No result is expected here, so the test waits for the main screen rather than for
        // backWithResult.
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof com.telvinia.photo.fragments.EditingMainFragment));
        // A single entry means only the original remains and nothing was pushed.
        assertEquals(1, BitmapHistory.bitmaps.size());
    }
}
