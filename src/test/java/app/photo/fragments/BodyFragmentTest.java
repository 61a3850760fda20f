/*
 * Opens the body tool by its "Body" label and waits until the deform filter exists. It then taps
 * an area, which places two sticker markers and shows a DegreeSeekBar. A leftward drag on that bar
 * must give the bar a positive value and the first marker a positive index. Done must leave the
 * screen and push one edit.
 */
package app.photo.fragments;

import static app.beauty.EditorLauncher.idleUntil;
import static app.beauty.EditorLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.beauty.EditorLauncher;
import app.catalog.BitmapHistory;
import app.sticker.DrawableSticker;

import com.telvinia.photo.customViews.DegreeSeekBar;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BodyFragmentTest {

    @Test
    public void anAreaPutsItsMarkersTheSeekBarDeformsAroundThemAndDoneSaves() throws Exception {
        EditingActivity activity = EditorLauncher.open("");
        EditorLauncher.tapText(activity.getWindow().getDecorView(), "Body");
        // Waiting on deformFilter as well as the fragment keeps later steps from running before
        // the filter exists.
        idleUntil(() -> shown(activity) instanceof BodyFragment && ((BodyFragment) shown(activity)).deformFilter != null);
        BodyFragment body = (BodyFragment) shown(activity);
        assertNotNull("the deform filter is created with the image", body.deformFilter);

        body.getBinding().relativeLayoutBoobs.performClick();
        // The markers may arrive after the click, so the count is awaited and then asserted.
        idleUntil(() -> body.getBinding().photoEditorView.getStickers().size() == 2);
        assertEquals(2, body.getBinding().photoEditorView.getStickers().size());
        assertTrue(body.getBinding().photoEditorView.getStickers().get(0) instanceof DrawableSticker);
        assertEquals(View.VISIBLE, body.getBinding().degreeSeekBar.getVisibility());

        // Dragging the seek bar left raises the value: the markers get their radius and the
        // image is deformed around them.
        DegreeSeekBar seekBar = body.getBinding().degreeSeekBar;
        long now = SystemClock.uptimeMillis();
        // Down, move and up form a 200-pixel drag to the left, from x = 500 to x = 300, at y = 20
        // on the bar.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 20, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300, 20, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300, 20, 0));
        assertTrue(seekBar.getCurrentDegrees() > 0);
        // The first marker's index turning positive is how the test sees the radius applied.
        assertTrue(((DrawableSticker) body.getBinding().photoEditorView.getStickers().get(0)).index > 0);

        body.getBinding().header.doneButton.performClick();
        idleUntil(() -> !(shown(activity) instanceof BodyFragment));
        assertFalse(shown(activity) instanceof BodyFragment);
        // Two entries mean the original image plus the one deformed result.
        assertEquals(2, BitmapHistory.bitmaps.size());
    }
}
