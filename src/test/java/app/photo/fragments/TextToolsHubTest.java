/*
 * Checks two rows of the text tool's feature list. Row 0 brings the hidden input back with focus,
 * and row 1 opens the font list, where a picked font is applied to the newest text layer. Row 0's
 * effect arrives only after idling, so it is waited for, while the font list shows at once.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentTextBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.editor.adapters.FontAdapter;
import app.beauty.EditorLauncher;

/**
 * The text tools the hub dispatchers run: the keyboard entry
 * (androidx.appcompat.widget.EditorStepRunnable 26) brings the input back, and a font from the font
 * list (app.core.ListRunnable 28, FontClickListener 0) goes to the newest text layer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsHubTest {
    @Test
    public void keyboardToolShowsTheInputAndAPickedFontStylesTheNewestLayer() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Text), TextFragment.class);
        TextFragment fragment = (TextFragment) ToolScreens.current(activity);
        FragmentTextBinding binding = fragment.viewBinding;
        binding.textInput.setText("hello");
        binding.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Confirming the text hides the input, the state the keyboard row must undo.
        assertEquals(View.GONE, binding.textInput.getVisibility());

        ToolScreens.tapRow(binding.featureRecycler, 4, 0);
        assertTrue(EditorLauncher.idleUntil(() -> binding.textInput.getVisibility() == View.VISIBLE));
        assertTrue(binding.textInput.hasFocus());

        ToolScreens.tapRow(binding.featureRecycler, 4, 1);
        assertEquals(View.VISIBLE, binding.fontLayout.recyclerView.getVisibility());
        RecyclerView fonts = binding.fontLayout.recyclerView;
        // Font rows are bound after layout, so the test waits until position 1 has a view holder.
        assertTrue(EditorLauncher.idleUntil(() -> fonts.findViewHolderForAdapterPosition(1) != null));
        FontAdapter.FontViewHolder row = (FontAdapter.FontViewHolder) fonts.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        // assertSame requires the layer to get the very Typeface object that the row's name
        // preview uses.
        assertSame(row.name.getTypeface(), fragment.items.get(0).overlay.getTextView().getTypeface());
    }
}
