/*
 * Opens the stickers tool through the action extra and checks that a tapped sticker becomes a
 * layer that can be hidden, shown, deleted and saved. A second test starts on a large photo and
 * checks that it is scaled to fit the frame. The helper activity() returns the application and is
 * used only to read string resources.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.beauty.EditorLauncher;
import android.graphics.Bitmap;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentStickerBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Stickers from the editor's "action" extra: category, sticker layer, delete, eye, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerFragmentTest {
    @Test
    public void aTappedStickerBecomesALayerAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(activity().getString(R.string.Stickers), StickerFragment.class);
        StickerFragment fragment = (StickerFragment) ToolScreens.current(activity);
        FragmentStickerBinding binding = fragment.getBinding();
        // Row 1 of the eight categories fills the sub-list, and row 0 of its three rows adds the
        // sticker.
        ToolScreens.tapRow(binding.stickerFeatureRecycler, 8, 1);
        ToolScreens.tapRow(binding.stickerSubFeatureRecycler, 3, 0);
        assertEquals(1, fragment.stickers.size());
        assertEquals(2, binding.frameLayout.getChildCount());
        assertEquals(View.VISIBLE, binding.delete.getVisibility());
        // The sub-feature panel hides after the pick without a click, hence the wait; viewBtn
        // shows it again.
        assertTrue(EditorLauncher.idleUntil(() -> binding.subFeatureView.getVisibility() == View.GONE));
        binding.viewBtn.performClick();
        assertEquals(View.VISIBLE, binding.subFeatureView.getVisibility());

        // Delete empties the sticker list, and row 2 is picked before done, so the save runs after
        // a second pick.
        binding.delete.performClick();
        assertEquals(0, fragment.stickers.size());
        ToolScreens.tapRow(binding.stickerSubFeatureRecycler, 3, 2);
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }

    @Test
    public void aPhotoWiderAndTallerThanTheFrameIsFittedInsideIt() throws Exception {
        // At 2400x800 the photo exceeds the frame in both directions, so the tool must scale it
        // down.
        Bitmap photo = Bitmap.createBitmap(2400, 800, Bitmap.Config.ARGB_8888);
        EditingActivity activity = EditorLauncher.start(photo, activity().getString(R.string.Stickers));
        // A positive layout width on frameLayout shows the tool has sized its frame from the
        // photo.
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof StickerFragment
                && ((StickerFragment) ToolScreens.current(activity)).getBinding().frameLayout.getLayoutParams().width > 0));
        StickerFragment fragment = (StickerFragment) ToolScreens.current(activity);
        FragmentStickerBinding binding = fragment.getBinding();
        // The fitted bitmap the fragment keeps, not the photo passed in, is compared with the
        // outer frame.
        assertTrue(fragment.bitmap.getWidth() <= binding.mainFrameLayout.getWidth());
        assertTrue(fragment.bitmap.getHeight() <= binding.mainFrameLayout.getHeight());
    }

    private static android.app.Application activity() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
