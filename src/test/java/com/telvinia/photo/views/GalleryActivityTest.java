/*
 * Checks the gallery as the dashboard opens it for the Filter feature. Two images are seeded, with
 * newer.png the more recent. The grid must list both, and tapping the first must start the editor
 * with newer.png's uri and the Filter action and finish the gallery. A second instance's Import
 * goes through the system chooser, and the uri handed back as the result goes to the editor in the
 * same way. A third instance checks that crossBtn closes the screen.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The gallery, as the dashboard opens it for a feature. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    @Test
    public void newestImageFirstTapOpensEditorImportToo() throws Exception {
        Application app = StartSupport.freshApp();
        File older = StartSupport.picture(new File(app.getFilesDir(), "DCIM/older.png"), Color.RED);
        File newer = StartSupport.picture(new File(app.getFilesDir(), "DCIM/newer.png"), Color.BLUE);
        // Backdating older.png by a minute makes newer.png the one expected in the first cell.
        older.setLastModified(System.currentTimeMillis() - 60000);
        StartSupport.mediaStore(newer, older);
        Intent intent = new Intent(app, GalleryActivity.class).putExtra("action", "Filter");

        GalleryActivity gallery = StartSupport.start(intent);
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        // Both cells are created asynchronously, so the test idles until the grid has two
        // children.
        StartSupport.idleUntil(() -> grid.getChildCount() == 2, 5000);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent editor = StartSupport.nextStarted(3000);
        assertNotNull(editor);
        assertEquals(EditingActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(newer).toString(), editor.getStringExtra("uri"));
        assertEquals("Filter", editor.getStringExtra("action"));
        assertTrue(gallery.isFinishing());

        // Import: the system picker, and the image it hands back goes to the editor
        ComponentName picker = new ComponentName("android", "Chooser");
        // A component named Chooser with an ACTION_CHOOSER filter is registered, so the chooser
        // intent that Import fires resolves to an activity in the shadow package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter chooser = new IntentFilter(Intent.ACTION_CHOOSER);
        chooser.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, chooser);
        GalleryActivity second = StartSupport.start(intent);
        // The empty loop drains every recorded for-result start, so the one read after Import is
        // the picker request.
        while (shadowOf(second).getNextStartedActivityForResult() != null) {
            // the editor started above is on record too
        }
        second.findViewById(R.id.Import).performClick();
        assertEquals(Intent.ACTION_CHOOSER, StartSupport.nextStarted(3000).getAction());
        ShadowActivity.IntentForResult pick = shadowOf(second).getNextStartedActivityForResult();
        Uri picked = Uri.fromFile(older);
        // receiveResult delivers RESULT_OK with older.png's uri as the data back through the
        // request's intent, as the picker would.
        shadowOf(second).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        editor = StartSupport.nextStarted(3000);
        assertEquals(EditingActivity.class.getName(), editor.getComponent().getClassName());
        // The picked uri is passed on unchanged as the editor's "uri" extra.
        assertEquals(picked.toString(), editor.getStringExtra("uri"));

        GalleryActivity third = StartSupport.start(intent);
        third.findViewById(R.id.crossBtn).performClick();
        // crossBtn finishes the gallery.
        assertTrue(third.isFinishing());
    }
}
