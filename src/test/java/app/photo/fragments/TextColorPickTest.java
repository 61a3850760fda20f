/*
 * Types a text, opens the colour picker from the text tool's feature row, picks a swatch and
 * checks that the colour reached the text layer. The picker is a DialogFragment in the text
 * fragment's child fragment manager, so the test finds it there and clicks its views directly.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentTextBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.beauty.EditorLauncher;

/** The Text tool's colour row: the picker opens, and the swatch picked colours the newest text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextColorPickTest {
    @Test
    public void thePickedSwatchColoursTheNewestText() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Text), TextFragment.class);
        TextFragment fragment = (TextFragment) ToolScreens.current(activity);
        FragmentTextBinding binding = fragment.viewBinding;
        binding.textInput.setText("hello");
        // Confirming with the IME done action turns the typed text into layer 0.
        binding.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // Row 3 of the four feature rows opens the picker, which appears after idling.
        ToolScreens.tapRow(binding.featureRecycler, 4, 3);
        assertTrue(EditorLauncher.idleUntil(() -> !fragment.getChildFragmentManager().getFragments().isEmpty()));
        Dialog picker = ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
        assertTrue(picker.isShowing());
        // Swatches are found by their colour string tag, and the positive button confirms the
        // choice.
        picker.getWindow().getDecorView().findViewWithTag("#64B5F6").performClick();
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorLauncher.idleUntil(() -> !picker.isShowing());

        // The only layer, at index 0, must carry exactly the parsed swatch colour.
        assertEquals(Color.parseColor("#64B5F6"), fragment.items.get(0).overlay.getTextView().getCurrentTextColor());
    }
}
