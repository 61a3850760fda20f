/*
 * Taps one entry in the filter list, checks that the adapter marks it as selected, and saves with
 * done, which must return a result to the editor.
 */
package app.photo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.FragmentFiltersBinding;
import com.telvinia.photo.views.EditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.filters.FilterLibrary;
import app.beauty.EditorLauncher;

/** The filter list, a filter tapped onto the preview, and check applying it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersFragmentTest {
    @Test
    public void aTappedFilterIsMarkedAndCheckPutsTheResultInTheEditor() throws Exception {
        EditingActivity activity = ToolScreens.openTool(RuntimeEnvironment.getApplication().getString(R.string.Filter), FiltersFragment.class);
        FiltersFragment fragment = (FiltersFragment) ToolScreens.current(activity);
        FragmentFiltersBinding binding = fragment.getBinding();
        // The row count passed here is one less than FilterLibrary.filters.length.
        ToolScreens.tapRow(binding.filterRecycler, FilterLibrary.filters.length - 1, 2);
        assertEquals(2, fragment.filterAdapter.selectedPosition);
        binding.header.doneButton.performClick();
        assertTrue(EditorLauncher.idleUntil(() -> ToolScreens.backWithResult(activity)));
    }
}
