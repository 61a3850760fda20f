/*
 * Checks the lip, blush and foundation modes of BlushFragment. Each test opens its mode in a fresh
 * editor, picks the sixth colour, saves, and then reads one point of the saved bitmap that must
 * change and one that must not. tintAndSave holds the shared sequence; the tests differ only in
 * mode, points and what counts as tinted.
 */
package app.beauty;

import static app.beauty.EditorLauncher.idleUntil;
import static app.beauty.EditorLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.catalog.BitmapHistory;
import app.util.ViewCapture;

import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Lip, Cheek and Face on the beauty menu: the sixth colour of the list tints the lips, a cheek or
 * the face found by the face stand-in (a 400 x 400 image's face box is 100..300 x 80..300); save
 * pushes the result and returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BlushFragmentTest {

    @Test
    public void lipColourTintsTheLipsButNotTheMouthOpening() throws Exception {
        // SKIN's green is 176, so a pixel counts as tinted when its green is below 146.
        IntPredicate tinted = pixel -> Color.green(pixel) < Color.green(EditorLauncher.SKIN) - 30;
        Bitmap saved = tintAndSave("LIPCOLOR", 224, 256, tinted);
        assertTrue(tinted.test(saved.getPixel(224, 256)));
        // An exact match with SKIN proves this pixel was not touched at all.
        assertEquals(EditorLauncher.SKIN, saved.getPixel(200, 256));
    }

    @Test
    public void blushBlendsItsColourIntoTheCheek() throws Exception {
        // Blended into the skin, the lavender darkens every channel; laid on top it would raise blue.
        IntPredicate tinted = pixel -> Color.green(pixel) < Color.green(EditorLauncher.SKIN) - 20
                && Color.blue(pixel) < Color.blue(EditorLauncher.SKIN);
        // Tinted here means green below 156 and blue below SKIN's 144, both read at the cheek
        // point (140, 190).
        Bitmap saved = tintAndSave("BLUSH", 140, 190, tinted);
        assertTrue(tinted.test(saved.getPixel(140, 190)));
        assertEquals(EditorLauncher.SKIN, saved.getPixel(200, 190));
    }

    @Test
    public void foundationTintsTheFaceOnly() throws Exception {
        // SKIN's red is 224, so tinted means red below 194.
        IntPredicate tinted = pixel -> Color.red(pixel) < Color.red(EditorLauncher.SKIN) - 30;
        Bitmap saved = tintAndSave("FOUNDATION", 200, 170, tinted);
        assertTrue(tinted.test(saved.getPixel(200, 170)));
        // (20, 380) lies outside the face box of 100..300 x 80..300, so foundation must leave it
        // unchanged.
        assertEquals(EditorLauncher.SKIN, saved.getPixel(20, 380));
    }

    /** Opens the mode from the beauty menu, taps the sixth colour until (x, y) shows tinted, saves. */
    private static Bitmap tintAndSave(String mode, int x, int y, IntPredicate tinted) throws Exception {
        // Each call opens a new editor whose start resets history, so history begins with the one
        // loaded bitmap.
        BeautyFragment menu = EditorLauncher.openBeauty();
        FragmentActivity activity = menu.requireActivity();
        // Any mode other than LIPCOLOR or BLUSH presses the face button.
        View button = mode.equals("LIPCOLOR") ? menu.getViewBinding().lip
                : mode.equals("BLUSH") ? menu.getViewBinding().cheek : menu.getViewBinding().face;
        button.performClick();
        // Waits for the tool and for its getReady flag before any pixel is read.
        idleUntil(() -> shown(activity) instanceof BlushFragment && ((BlushFragment) shown(activity)).getReady());
        BlushFragment tool = (BlushFragment) shown(activity);
        assertEquals(mode, tool.getMode());
        // The first colour shows once the face is found; the sixth is tapped after that pass.
        idleUntil(() -> ViewCapture.capture(tool.getEditorView()).getPixel(x, y) != EditorLauncher.SKIN, 3000);
        // The view holder at position 5 exists only after the list has laid out that row; until
        // then this returns null.
        idleUntil(() -> tool.binding.colorRecycler.findViewHolderForAdapterPosition(5) != null);
        tool.binding.colorRecycler.findViewHolderForAdapterPosition(5).itemView.performClick();
        idleUntil(() -> tinted.test(ViewCapture.capture(tool.getEditorView()).getPixel(x, y)), 3000);

        tool.binding.header.doneButton.performClick();
        // Size 2 means the original plus the saved result, and the menu must be back in the
        // container.
        idleUntil(() -> shown(activity) instanceof BeautyFragment && BitmapHistory.bitmaps.size() == 2);
        assertEquals(2, BitmapHistory.bitmaps.size());
        return BitmapHistory.Companion.currentBitmap();
    }
}
