/*
 * Checks the beauty menu. It shows history's current bitmap itself. Its lip, cheek and face
 * buttons open BlushFragment in the modes LIPCOLOR, BLUSH and FOUNDATION, eye and whiten open
 * their own tools, and the header's back button leaves the menu. Each tool is closed before the
 * next button is pressed.
 */
package app.beauty;

import static app.beauty.EditorLauncher.idleUntil;
import static app.beauty.EditorLauncher.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.catalog.BitmapHistory;

import com.telvinia.photo.editor.beauty.databinding.FragmentBeautyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics and a fixed 360 x 640 dp xxhdpi screen give real bitmaps and the same layout
 * sizes on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BeautyFragmentTest {

    @Test
    public void beautyMenuShowsTheImageAndEachButtonOpensItsTool() throws Exception {
        BeautyFragment menu = EditorLauncher.openBeauty();
        FragmentActivity activity = menu.requireActivity();
        FragmentBeautyBinding binding = menu.getViewBinding();
        // assertSame, not equals: the menu must show the very bitmap instance that history holds
        // as current.
        assertSame(BitmapHistory.Companion.currentBitmap(), ((BitmapDrawable) binding.photoEditorView.getDrawable()).getBitmap());

        binding.lip.performClick();
        assertEquals("LIPCOLOR", openedMode(activity));
        binding.cheek.performClick();
        assertEquals("BLUSH", openedMode(activity));
        binding.face.performClick();
        assertEquals("FOUNDATION", openedMode(activity));
        binding.eye.performClick();
        idleUntil(() -> shown(activity) instanceof EyeEditorFragment);
        assertTrue(shown(activity) instanceof EyeEditorFragment);
        // popBackStackImmediate removes the tool synchronously, so the next click reaches the
        // menu.
        activity.getSupportFragmentManager().popBackStackImmediate();
        binding.whiten.performClick();
        idleUntil(() -> shown(activity) instanceof WhiteFragment);
        assertTrue(shown(activity) instanceof WhiteFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // The header's back button leaves the beauty menu.
        menu.getViewBinding().header.backButton.performClick();
        // Waits until the container holds some other fragment; which one is not checked.
        idleUntil(() -> !(shown(activity) instanceof BeautyFragment));
        assertFalse(shown(activity) instanceof BeautyFragment);
    }

    /** The mode of the lip / blush / foundation screen a button opened; its back button returns. */
    private static String openedMode(FragmentActivity activity) throws Exception {
        idleUntil(() -> shown(activity) instanceof BlushFragment);
        Fragment tool = shown(activity);
        // The mode is read before leaving, since the fragment is no longer in the container
        // afterwards.
        String mode = ((BlushFragment) tool).getMode();
        ((BlushFragment) tool).binding.header.backButton.performClick();
        // Waits for the menu again, so the test's next button click lands on a live menu.
        idleUntil(() -> shown(activity) instanceof BeautyFragment);
        return mode;
    }
}
