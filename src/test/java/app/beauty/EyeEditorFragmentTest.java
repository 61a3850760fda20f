/*
 * Checks the beauty menu's eye tool on a 400 x 400 SKIN image. The eyes follow the swatch and the
 * slider, and Brighten and Dark lighten or darken them. A colour taken again redraws exactly as
 * before. Save or the header's apply pushes the result, and an image with no face goes back to the
 * menu. Checks read the left eye's centre (160, 164) from captures of eyeView, waiting for each
 * redraw on a worker thread.
 */
package app.beauty;

import static app.beauty.EditorLauncher.idleUntil;
import static app.beauty.EditorLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.catalog.BitmapHistory;
import app.util.ViewCapture;

import com.telvinia.photo.editor.beauty.R;

import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EyeEditorFragmentTest {

    @Test
    public void aSwatchRecoloursTheEyesAtTheSliderStrengthAndSavePushesTheResult() throws Exception {
        BeautyFragment menu = EditorLauncher.openBeauty();
        EyeEditorFragment eye = openEyeTool(menu);
        FragmentActivity activity = menu.requireActivity();

        // Enlarge turns the recolouring on with the first colour (blue); the slider sets its strength.
        // The left eye of the 68 landmarks placed on a 400 x 400 image is centred near (160, 164).
        // Each step redraws on a worker thread, so the test waits for one before the next.
        eye.binding.enlarge.performClick();
        // SKIN's red is 224, and a drop below 150 shows the first colour has been applied.
        assertTrue(idleUntil(() -> Color.red(ViewCapture.capture(eye.eyeView).getPixel(160, 164)) < 150, 3000));
        int weak = ViewCapture.capture(eye.eyeView).getPixel(160, 164);
        // setValues fires the slider's change listeners, which redraw at the new strength.
        eye.binding.seekBarSize.setValues(35f);
        assertTrue(idleUntil(() -> ViewCapture.capture(eye.eyeView).getPixel(160, 164) != weak, 3000));
        // A tap on the sixth swatch (red) recolours the eyes red.
        tapSwatch(eye, 5);
        // Red means red above 150 and green below 110; SKIN, with green 176, fails this.
        IntPredicate red = pixel -> Color.red(pixel) > 150 && Color.green(pixel) < 110;
        // This result is not asserted here; the check on the saved image below settles it.
        idleUntil(() -> red.test(ViewCapture.capture(eye.eyeView).getPixel(160, 164)), 3000);
        // The slider's 35 is kept as defaultProgress after the colour change.
        assertEquals(35, eye.defaultProgress);

        eye.binding.imageViewSave.performClick();
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BitmapHistory.bitmaps.size() == 2);
        Bitmap saved = BitmapHistory.Companion.currentBitmap();
        assertEquals(2, BitmapHistory.bitmaps.size());
        // The saved bitmap must keep the red eye, while (20, 20), far from the eyes, must still be
        // exactly SKIN.
        assertTrue("eye not recoloured", red.test(saved.getPixel(160, 164)));
        assertEquals(EditorLauncher.SKIN, saved.getPixel(20, 20));
        // Back on the beauty menu, which shows the new current image.
        idleUntil(() -> ((BitmapDrawable) menu.getViewBinding().photoEditorView.getDrawable()).getBitmap() == saved);
        assertSame(saved, ((BitmapDrawable) menu.getViewBinding().photoEditorView.getDrawable()).getBitmap());
    }

    @Test
    public void brightenAndDarkLightenAndDarkenTheEyesAtTheSliderStrengthAndSavePushesTheResult() throws Exception {
        BeautyFragment menu = EditorLauncher.openBeauty();
        EyeEditorFragment eye = openEyeTool(menu);
        FragmentActivity activity = menu.requireActivity();
        // SKIN's lightness is 224 + 176 + 144 = 544, the line that both directions are measured
        // against.
        int skin = lightness(EditorLauncher.SKIN);

        // Brighten, taken from the colour tool, lightens the eyes and shows the slider, which makes
        // them lighter still; the header and the four tabs stay. The tab's reset of the slider
        // redraws as Brighten, not in colour on another thread that could draw last.
        eye.binding.enlarge.performClick();
        assertTrue(idleUntil(() -> lightness(eyePixel(eye)) < skin, 3000));
        // A one-element array, because the lambda can only capture effectively final locals; it
        // holds the mode seen at the slider's last change.
        int[] modeAtReset = {EyeEditorFragment.NONE};
        eye.binding.seekBarSize.addOnChangeListener((slider, value, fromUser) -> modeAtReset[0] = eye.mode);
        eye.binding.brighten.performClick();
        // The listener saw mode 3 during the reset, so Brighten sets its mode before it resets the
        // slider.
        assertEquals(3, modeAtReset[0]);
        assertTrue(idleUntil(() -> lightness(eyePixel(eye)) > skin, 3000));
        int light = lightness(eyePixel(eye));
        assertTrue(eye.binding.seekBarSize.isShown() && eye.binding.header.getRoot().isShown() && eye.binding.enlarge.isShown());
        eye.binding.seekBarSize.setValues(35f);
        // Raising the slider to 35 must make the eyes lighter than the first Brighten value.
        assertTrue(idleUntil(() -> lightness(eyePixel(eye)) > light, 3000));

        // Dark darkens them, and Save pushes the darkened image.
        eye.binding.dark.performClick();
        // Dark must bring the eyes below SKIN's 544 again.
        assertTrue(idleUntil(() -> lightness(eyePixel(eye)) < skin, 3000));
        eye.binding.imageViewSave.performClick();
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BitmapHistory.bitmaps.size() == 2);
        Bitmap saved = BitmapHistory.Companion.currentBitmap();
        // Only the eyes change: (160, 164) is darker than SKIN, and (20, 20) is still exactly
        // SKIN.
        assertTrue("eye not darkened", lightness(saved.getPixel(160, 164)) < skin);
        assertEquals(EditorLauncher.SKIN, saved.getPixel(20, 20));
    }

    @Test
    public void aColourTakenAgainLooksAsItDidAndTheHeaderApplyPushesTheResult() throws Exception {
        BeautyFragment menu = EditorLauncher.openBeauty();
        EyeEditorFragment eye = openEyeTool(menu);
        FragmentActivity activity = menu.requireActivity();
        eye.binding.enlarge.performClick();
        assertTrue(idleUntil(() -> Color.red(eyePixel(eye)) < 150, 3000));

        // Red, then green, then red again: the eyes look as they did the first time, with no
        // green left in the lens.
        tapSwatch(eye, 5);
        assertTrue(idleUntil(() -> Color.red(eyePixel(eye)) > 150, 3000));
        // A capture of the whole view after the first red, compared pixel for pixel at the end.
        Bitmap firstRed = ViewCapture.capture(eye.eyeView);
        tapSwatch(eye, 1);
        // Green above red shows the green swatch has replaced red.
        assertTrue(idleUntil(() -> Color.green(eyePixel(eye)) > Color.red(eyePixel(eye)), 3000));
        tapSwatch(eye, 5);
        assertTrue(idleUntil(() -> eyePixel(eye) == firstRed.getPixel(160, 164), 3000));
        // sameAs compares every pixel, so any trace of green left anywhere in the view fails this.
        assertTrue(firstRed.sameAs(ViewCapture.capture(eye.eyeView)));

        // The header's apply button adds the recoloured image to history, as Save does.
        eye.binding.header.doneButton.performClick();
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BitmapHistory.bitmaps.size() == 2);
        assertEquals(2, BitmapHistory.bitmaps.size());
        assertEquals(firstRed.getPixel(160, 164), BitmapHistory.Companion.currentBitmap().getPixel(160, 164));
    }

    /** Taps the colour swatch at the position in the eye tool's colour list. */
    private static void tapSwatch(EyeEditorFragment eye, int position) {
        // The view holder must already be laid out; for a row that is not shown, this returns
        // null.
        View swatch = eye.binding.myRecyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = swatch.getLeft() + swatch.getWidth() / 2f;
        float y = swatch.getTop() + swatch.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up pair at one spot, 50 ms apart, sent through the list itself rather
        // than through performClick on the row.
        eye.binding.myRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        eye.binding.myRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the eye tool from the beauty menu and waits until it has found the eyes. */
    private static EyeEditorFragment openEyeTool(BeautyFragment menu) throws InterruptedException {
        FragmentActivity activity = menu.requireActivity();
        menu.getViewBinding().eye.performClick();
        // Waits until the tool exists and its eyeView has an eye lens, the point at which it has
        // found the eyes.
        idleUntil(() -> shown(activity) instanceof EyeEditorFragment
                && ((EyeEditorFragment) shown(activity)).eyeView != null
                && ((EyeEditorFragment) shown(activity)).eyeView.getEyeLens() != null);
        return (EyeEditorFragment) shown(activity);
    }

    /** The left eye's centre in what the eye view shows (see the test above). */
    private static int eyePixel(EyeEditorFragment eye) {
        return ViewCapture.capture(eye.eyeView).getPixel(160, 164);
    }

    private static int lightness(int pixel) {
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
    }

    @Test
    public void withNoFaceFoundTheEyeToolSaysSoAndReturnsToTheMenu() throws Exception {
        // A 1 x 1 image, which holds no face.
        FragmentActivity activity = EditorLauncher.open(RuntimeEnvironment.getApplication().getString(R.string.Beauty), 1);
        // Waits for the menu and for its dialog to close before the eye button is pressed.
        idleUntil(() -> shown(activity) instanceof BeautyFragment
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ((BeautyFragment) shown(activity)).getViewBinding().eye.performClick();
        idleUntil(() -> shown(activity) instanceof EyeEditorFragment);
        // The eye tool appears first, and the menu replaces it once no face is found.
        idleUntil(() -> shown(activity) instanceof BeautyFragment);
        assertTrue(shown(activity) instanceof BeautyFragment);
        assertEquals("Could not find face…", ShadowToast.getTextOfLatestToast());
        // History still holds only the original image; nothing was pushed.
        assertEquals(1, BitmapHistory.bitmaps.size());
    }
}
