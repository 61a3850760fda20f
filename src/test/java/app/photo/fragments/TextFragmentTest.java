/*
 * Checks the text tool: a confirmed text becomes a layer, the edit panel's case and alignment
 * buttons act on it, a second text is dropped by back, and done saves. A second test starts on a
 * large photo and checks that the text frame fits inside the main frame.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentTextBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.beauty.EditorLauncher;

/** Text typed and confirmed becomes a layer; the edit tools change it; undo; save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFragmentTest {
    @Test
    public void typedTextBecomesALayerTheEditToolsChangeItAndCheckSavesIt() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Text), TextFragment.class);
        TextFragment fragment = (TextFragment) ToolScreens.current(activity);
        FragmentTextBinding binding = fragment.viewBinding;
        binding.textInput.setText("hello world");
        // The done action confirms the input, and the single layer then holds the text exactly as
        // typed.
        binding.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, fragment.items.size());
        assertEquals("hello world", fragment.items.get(0).overlay.getText());

        // Row 2 of the four feature rows shows the edit panel.
        ToolScreens.tapRow(binding.featureRecycler, 4, 2);
        assertEquals(View.VISIBLE, binding.editLayout.getRoot().getVisibility());
        binding.editLayout.capAllText.performClick();
        assertEquals("HELLO WORLD", fragment.items.get(0).overlay.getText());
        // Title case is applied to the upper-cased text, so the letters after each word's first
        // one are lowered again.
        binding.editLayout.capFirstText.performClick();
        assertEquals("Hello World", fragment.items.get(0).overlay.getText());
        binding.editLayout.alignRight.performClick();
        int gravity = fragment.items.get(0).overlay.getTextView().getGravity();
        // The mask keeps only the horizontal bits, relative ones included, so any vertical gravity
        // does not affect the comparison with END.
        assertEquals(Gravity.END, gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        // Confirming hid the input, so it is made visible by hand before typing again.
        binding.textInput.setVisibility(View.VISIBLE);
        binding.textInput.setText("second");
        binding.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Back leaves the count at one, so the second text is not kept.
        binding.header.backButton.performClick();
        assertEquals(1, fragment.items.size());
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }

    @Test
    public void aPhotoWiderAndTallerThanTheScreenIsFittedInsideIt() throws Exception {
        // The checks read the frame's layout params, which are positive once the tool has sized
        // the frame for this 1500x500 photo.
        EditingActivity activity = EditorLauncher.start(Bitmap.createBitmap(1500, 500, Bitmap.Config.ARGB_8888),
                RuntimeEnvironment.getApplication().getString(R.string.Text));
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.current(activity) instanceof TextFragment
                && ((TextFragment) ToolScreens.current(activity)).viewBinding.frameLayout.getLayoutParams().width > 0));
        FragmentTextBinding binding = ((TextFragment) ToolScreens.current(activity)).viewBinding;
        assertTrue(binding.frameLayout.getLayoutParams().height <= binding.mainFrameLayout.getHeight());
        assertTrue(binding.frameLayout.getLayoutParams().width <= binding.mainFrameLayout.getWidth());
    }
}
