/*
 * Runs the whiten tool end to end. Each test opens the tool from the beauty menu, picks the whiten
 * brush or the eraser, and drags one horizontal stroke over the top image view. It then taps done
 * and reads the bitmap pushed into BitmapHistory. Because ShadowGPUImage doubles every channel,
 * stroked areas come out near white and are easy to tell from untouched ones.
 */
package app.beauty;

import static app.beauty.EditorLauncher.idleUntil;
import static app.beauty.EditorLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import app.catalog.BitmapHistory;

import com.telvinia.photo.draw.ImgViewTouchAndDraw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * instrumentedPackages lets the GPUImage shadow take effect on that library's classes. The
 * qualifiers fix the screen size, which fixes the view sizes the stroke is scaled from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class WhiteFragmentTest {

    @Test
    public void theBrushRevealsTheWhitenedLayerAndSavePushesTheEdit() throws Exception {
        WhiteFragment white = openWhiten();
        white.viewBinding.selectWhite.performClick();
        stroke(white);
        Bitmap saved = save(white);
        // Under the stroke the whitened layer shows; elsewhere the image is as it was.
        int stroked = saved.getPixel(200, 200);
        assertTrue(Color.red(stroked) > 245 && Color.green(stroked) > 245 && Color.blue(stroked) > 240);
        // This pixel is compared exactly with SKIN, so any whitening outside the stroke fails the
        // test.
        assertEquals(EditorLauncher.SKIN, saved.getPixel(200, 20));
    }

    @Test
    public void theEraserBringsBackTheImageUnderItsStrokes() throws Exception {
        WhiteFragment white = openWhiten();
        white.viewBinding.selectWhite.performClick();
        stroke(white);
        // The eraser stroke follows the same path as the whiten stroke, so it must restore the
        // exact SKIN value at the same pixel.
        white.viewBinding.selectEraser.performClick();
        stroke(white);
        assertEquals(EditorLauncher.SKIN, save(white).getPixel(200, 200));
    }

    private static WhiteFragment openWhiten() throws Exception {
        BeautyFragment menu = EditorLauncher.openBeauty();
        FragmentActivity activity = menu.requireActivity();
        menu.getViewBinding().whiten.performClick();
        // Both conditions must hold: the whiten fragment is current and its top view already holds
        // a drawable to stroke over.
        idleUntil(() -> shown(activity) instanceof WhiteFragment
                && ((WhiteFragment) shown(activity)).viewBinding.mImageView1.getDrawable() != null);
        return (WhiteFragment) shown(activity);
    }

    /** One stroke across the middle of the top layer (the image fills the view, centred). */
    private static void stroke(WhiteFragment white) {
        ImgViewTouchAndDraw top = white.viewBinding.mImageView1;
        // The stroke runs at half the view's height. It starts at 30% of the width and makes ten
        // moves of 4% each, 10 ms apart, so the last move lands at 0.3 + 10 × 0.04 = 70%, where
        // ACTION_UP also fires at 120 ms.
        float y = top.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, top.getWidth() * 0.3f, y, 0));
        for (int i = 1; i <= 10; i++) {
            top.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, top.getWidth() * (0.3f + i * 0.04f), y, 0));
        }
        top.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, top.getWidth() * 0.7f, y, 0));
    }

    /** Taps the header's done button; the image it pushed, once back on the beauty menu. */
    private static Bitmap save(WhiteFragment white) throws Exception {
        FragmentActivity activity = white.requireActivity();
        white.viewBinding.header.doneButton.performClick();
        // Two entries mean the original plus this one edit. Waiting on the count as well as the
        // fragment keeps the test from reading the history before the push.
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BitmapHistory.bitmaps.size() == 2);
        // idleUntil's result is ignored on the line above, so the count is asserted here.
        assertEquals(2, BitmapHistory.bitmaps.size());
        return BitmapHistory.Companion.currentBitmap();
    }
}
