/*
 * Adds light effects as layers from the effect list and fades the newest with the alpha slider. It
 * then deletes that layer and saves. A second test starts the tool on an oversized photo and
 * checks that the captured bitmap fits inside the main frame.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentLightEffectBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.overlays.ImageOverlay;
import app.beauty.EditorLauncher;

/** A tapped light effect becomes a layer; the slider sets its alpha; delete; save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightEffectFragmentTest {
    @Test
    public void aTappedEffectBecomesALayerTheSliderFadesItAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Light_Effects), LightEffectFragment.class);
        LightEffectFragment fragment = (LightEffectFragment) ToolScreens.current(activity);
        FragmentLightEffectBinding binding = fragment.getViewBinding();
        ToolScreens.tapRow(binding.lightEffectRecycler, 6, 0);
        // Each tap adds its own layer, so two taps give two items.
        ToolScreens.tapRow(binding.lightEffectRecycler, 6, 1);
        assertEquals(2, fragment.items.size());
        assertEquals(View.VISIBLE, binding.alphaSeekbar.getVisibility());
        binding.alphaSeekbar.setValues(100f);
        ImageOverlay newest = fragment.items.get(1).image;
        // The slider acts only on the newest layer, index 1. It takes alpha 100, while the older
        // layer stays fully opaque at 255.
        assertEquals(100, newest.getImageView().getImageAlpha());
        assertEquals(255, fragment.items.get(0).image.getImageView().getImageAlpha());

        binding.delete.performClick();
        assertEquals(1, fragment.items.size());
        // delete removes the newest item, and its overlay is left with no child views.
        assertEquals(0, newest.getChildCount());
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }

    @Test
    public void aPhotoWiderAndTallerThanTheFrameIsFittedInsideIt() throws Exception {
        // The photo is 2400 by 800, meant to overflow the frame in both width and height.
        Bitmap photo = Bitmap.createBitmap(2400, 800, Bitmap.Config.ARGB_8888);
        EditingActivity activity = EditorLauncher.start(photo, RuntimeEnvironment.getApplication().getString(R.string.Light_Effects));
        // A positive layout width on frameLayout means the fitting has run, so the sizes below can
        // be read.
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof LightEffectFragment
                && ((LightEffectFragment) ToolScreens.current(activity)).getViewBinding().frameLayout.getLayoutParams().width > 0));
        LightEffectFragment fragment = (LightEffectFragment) ToolScreens.current(activity);
        FragmentLightEffectBinding binding = fragment.getViewBinding();
        assertTrue(fragment.capturedBitmap.getWidth() <= binding.mainFrameLayout.getWidth());
        // The captured bitmap must be no larger than mainFrameLayout in either dimension.
        assertTrue(fragment.capturedBitmap.getHeight() <= binding.mainFrameLayout.getHeight());
    }
}
