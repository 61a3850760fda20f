/*
 * Checks the preview of a saved picture: a blue PNG is written under the files dir and its file
 * URI passed as the "uri" extra. Sharing must start a chooser around a JPEG send with a content
 * URI and leave a non-empty images/image.jpg in the cache dir. A back press must then finish the
 * activity.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The preview of a saved image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    @Test
    public void showsTheImageSharesAJpegThroughTheFileProviderBackCloses() throws Exception {
        Application app = StartSupport.freshApp();
        File saved = StartSupport.picture(new File(app.getFilesDir(), "Pictures/saved.png"), Color.BLUE);
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("uri", Uri.fromFile(saved).toString());
        PreviewActivity preview = StartSupport.start(intent);
        ImageView share = preview.findViewById(R.id.share);
        // The share button turning enabled is taken as the sign that the image finished loading;
        // the message explains a timeout.
        assertTrue("the image did not load", StartSupport.idleUntil(share::isEnabled, 5000));
        assertTrue(((ImageView) preview.findViewById(R.id.image)).getDrawable() != null);

        share.performClick();
        Intent chooser = StartSupport.nextStarted(5000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which is where its type and
        // stream are read.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme rather than file shows the picture is handed out through a content
        // provider.
        assertEquals("content", stream.getScheme());
        assertTrue(new File(preview.getCacheDir(), "images/image.jpg").length() > 0);

        // Going through the OnBackPressedDispatcher means any callback the activity registered
        // there handles the press.
        preview.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(StartSupport.idleUntil(preview::isFinishing, 2000));
    }
}
