/*
 * Checks that My creations lists only the images saved under Pictures/<app name>, with the newest
 * first. It seeds three images in the media store, one of them under DCIM, which must be left out.
 * It opens the screen through the dashboard's creationBtn, taps the first grid cell and expects
 * PreviewActivity with the newest file's uri. A second instance checks that Back finishes the
 * screen.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My creations", as the dashboard opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    @Test
    public void listsTheAppsSavedImagesTapPreviewsBackCloses() throws Exception {
        Application app = StartSupport.freshApp();
        File other = StartSupport.picture(new File(app.getFilesDir(), "DCIM/other.png"), Color.RED);
        File saved = StartSupport.picture(new File(app.getFilesDir(), "Pictures/" + app.getString(R.string.app_name) + "/1.png"), Color.BLUE);
        File newest = StartSupport.picture(new File(app.getFilesDir(), "Pictures/" + app.getString(R.string.app_name) + "/2.png"), Color.GREEN);
        // Setting 1.png a minute back makes 2.png the newest, so the first cell must be 2.png
        // whatever order the store lists them in.
        saved.setLastModified(System.currentTimeMillis() - 60000);
        // The files are handed over out of date order: other, then newest, then the older saved
        // one.
        StartSupport.mediaStore(other, newest, saved);
        DashBoardActivity dashboard = StartSupport.start(new Intent(app, DashBoardActivity.class));
        dashboard.findViewById(R.id.creationBtn).performClick();
        // The intent the dashboard actually started is the one launched here, so the screen gets
        // whatever extras the dashboard puts on it.
        CreationActivity creations = StartSupport.start(StartSupport.nextStarted(2000));

        RecyclerView grid = creations.findViewById(R.id.recyclerView);
        StartSupport.idleUntil(() -> grid.getChildCount() > 0, 5000);
        // The count is two, not three, because other.png under DCIM is not one of the app's saved
        // images.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, creations.findViewById(R.id.noPhoto).getVisibility());
        grid.getChildAt(0).performClick();
        Intent preview = StartSupport.nextStarted(3000);
        assertNotNull(preview);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The first cell is 2.png, the newest, and its file uri is passed as the "uri" extra.
        assertEquals(Uri.fromFile(newest).toString(), preview.getStringExtra("uri"));

        CreationActivity again = StartSupport.start(new Intent(app, CreationActivity.class));
        again.getOnBackPressedDispatcher().onBackPressed();
        // Finishing may follow the back dispatch only after queued work, so the test idles until
        // isFinishing turns true.
        assertTrue(StartSupport.idleUntil(again::isFinishing, 2000));
    }
}
