/*
 * Shared steps for the editor tool tests. openTool builds a known photo and launches the editor on
 * a tool, current reads the fragment in the container, tapRow waits for a list to fill before
 * tapping, and backWithResult tells when a tool has saved and returned. All waiting goes through
 * EditorLauncher.idleUntil, so each helper returns or throws once its condition holds or that wait
 * gives up.
 */
package app.photo.fragments;

import static app.beauty.EditorLauncher.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.views.EditingActivity;


import app.beauty.EditorLauncher;
import app.catalog.BitmapHistory;

/** What the tests of the stickers, text, light effect, neon, drip and backgrounds tools share. */
final class ToolScreens {
    private ToolScreens() {
    }

    /**
     * Opens the editor as the gallery does, on a 60x80 photo of a blue figure on a green ground,
     * with the "action" extra naming a tool, and returns once the tool is on screen.
     */
    static EditingActivity openTool(String action, Class<? extends Fragment> tool) throws Exception {
        // The figure covers x 20 to 39 and y 15 to 69, a 20x55 blue block on green, so tests can
        // probe ground and figure at known pixels.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int x = 20; x < 40; x++) {
            for (int y = 15; y < 70; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        EditingActivity activity = EditorLauncher.start(photo, action);
        // Both the right fragment type and a created view are required, since tests read its
        // bindings straight away.
        if (!idleUntil(() -> tool.isInstance(current(activity)) && current(activity).getView() != null)) {
            throw new AssertionError("the tool did not open: " + current(activity));
        }
        return activity;
    }

    static Fragment current(EditingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the list shows count rows, then taps the one at position. */
    static void tapRow(RecyclerView list, int count, int position) throws InterruptedException {
        // The exact count must match and the row at position must be laid out before the click, so
        // a list still loading keeps the wait going.
        if (!idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(position) != null)) {
            // The failure reports the row count seen, or that there was no adapter.
            throw new AssertionError("list rows: " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount()));
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** True once the editor is back on its main screen, showing the newest bitmap of two. */
    static boolean backWithResult(EditingActivity activity) {
        Fragment main = current(activity);
        // Two history bitmaps mean the original plus exactly one save, so a third from a repeated
        // save also fails this.
        if (!(main instanceof EditingMainFragment) || main.getView() == null || BitmapHistory.bitmaps.size() != 2) {
            return false;
        }
        View image = ((EditingMainFragment) main).getViewBinding().imageView;
        Object shown = ((android.widget.ImageView) image).getDrawable();
        // Compared by identity, so the main image must show the saved bitmap object itself.
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == BitmapHistory.bitmaps.get(1);
    }
}
