/*
 * Tests the blur screen, which shows up while the container still holds EditingMainFragment, so
 * the tests reach it through the static SquareFragment.instance instead of ToolScreens.current.
 * The first test taps the brush bar to reblur, picks a splash shape and checks that the saved
 * photo differs from the original. The second drags a shape with one finger, adds a second finger
 * and checks that the drag is kept. Both rely on instance being set once the screen is up and
 * cleared to null when it closes.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentSquareBinding;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.square.SquareView;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.catalog.BitmapHistory;
import app.beauty.EditorLauncher;

/** The blur dialog, the brush radius, a splash shape, check rendering and saving it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareFragmentTest {
    @Test
    public void theBrushReblursAndASplashShapeOverTheBlurredPhotoIsSavedByCheck() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Blur), EditingMainFragment.class);
        assertTrue(EditorLauncher.idleUntil(() -> SquareFragment.instance != null && SquareFragment.instance.getView() != null));
        SquareFragment fragment = SquareFragment.instance;
        FragmentSquareBinding binding = fragment.getBinding();
        // The first blurred bitmap and the default shape both load after the view appears, so the
        // test waits for both before touching anything.
        assertTrue(EditorLauncher.idleUntil(() -> fragment.blurBitmap != null && binding.polishSplashView.getSticker() != null));
        // Kept by reference: the later wait compares identity, so only a newly assigned bitmap
        // ends it.
        Bitmap blurredAt12 = fragment.blurBitmap;
        // The touch point is 90% along the bar and halfway down, far enough from the start that
        // the value shown must leave 12.
        float x = binding.seekbarBrush.getWidth() * 0.9f;
        float y = binding.seekbarBrush.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, act as a tap that moves the bar there.
        binding.seekbarBrush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        binding.seekbarBrush.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertNotEquals("12", binding.textViewValue.getText().toString());
        assertTrue(EditorLauncher.idleUntil(() -> fragment.blurBitmap != blurredAt12));
        ToolScreens.tapRow(binding.recyclerViewBlur, 26, 2);
        // The shape shown must be the very sticker object of row 2 in the splash adapter.
        assertTrue(EditorLauncher.idleUntil(() -> binding.polishSplashView.getSticker() == ((app.editor.adapters.SplashAdapter) binding.recyclerViewBlur.getAdapter()).splashList.get(2).sticker));
        binding.checkBtn.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
        // Closing the screen clears the static instance.
        assertNull(SquareFragment.instance);
        // History index 0 holds the original and index 1 the saved result; the same width with
        // different pixels shows the blur was drawn in without resizing.
        Bitmap saved = BitmapHistory.bitmaps.get(1);
        assertEquals(BitmapHistory.bitmaps.get(0).getWidth(), saved.getWidth());
        assertFalse(saved.sameAs(BitmapHistory.bitmaps.get(0)));
    }

    @Test
    public void aShapeDraggedThenPinchedKeepsWhereItWasDragged() throws Exception {
        ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Blur), EditingMainFragment.class);
        assertTrue(EditorLauncher.idleUntil(() -> SquareFragment.instance != null && SquareFragment.instance.getView() != null));
        SquareView view = SquareFragment.instance.getBinding().polishSplashView;
        assertTrue(EditorLauncher.idleUntil(() -> view.getSticker() != null));
        PointF center = new PointF();
        // The shape's centre is read into center so that the touch starts on the shape.
        view.getSticker().mapCenterPoint(center, new float[2], new float[2]);
        float x = center.x;
        float y = center.y;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // One finger moves 10 pixels right, which drags the shape by that much.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 10, y, 0));
        // A second pointer goes down at x + 30, and its index 1 is packed into the action above
        // ACTION_POINTER_INDEX_SHIFT, as Android encodes pointer actions.
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 10, x + 30, y));
        // Both fingers stay where they are, 20 pixels apart, so the pinch itself neither scales
        // nor shifts, and any jump in the centre would come from the switch to two fingers.
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_MOVE, x + 10, x + 30, y));
        view.getSticker().mapCenterPoint(center, new float[2], new float[2]);
        // The centre must stay within half a pixel of where the one-finger drag left it.
        assertEquals(x + 10, center.x, 0.5f);
        // Cross closes the screen without saving.
        SquareFragment.instance.getBinding().crossBtn.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> SquareFragment.instance == null));
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 at the same y and time; the trailing arguments
     * set meta and button state to 0, precision to 1 on both axes, and device, edge flags, source
     * and flags to 0.
     */
    private static MotionEvent twoFingers(long time, int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = y;
        at[1].y = y;
        return MotionEvent.obtain(time, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
