/*
 * Checks the screen shown after a save. A 40 by 30 magenta bitmap is pushed onto BitmapHistory and
 * the activity, started with action "Filter", must show that same bitmap object. The WhatsApp
 * button must start a send aimed at com.whatsapp, and the more button a chooser. The first tap on
 * the neon tile must open GalleryActivity with action "Neon" while the screen stays; a second tap
 * on it must finish the screen.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.catalog.BitmapHistory;

/** The share screen the editor opens after a save. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Test
    public void showsTheSavedImageSharesItAndDoAnotherTilesGoOn() throws Exception {
        Application app = StartSupport.freshApp();
        Bitmap saved = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.MAGENTA);
        // The intent carries only the action, so the bitmap has to be on BitmapHistory before the
        // activity starts.
        BitmapHistory.Companion.push(saved);
        Intent intent = new Intent(app, ShareActivity.class).putExtra("action", "Filter");
        ShareActivity share = StartSupport.start(intent);
        // assertSame, not equality: the drawable must wrap the pushed instance itself, not a copy.
        assertSame(saved, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap());

        share.findViewById(R.id.whatsapp).performClick();
        Intent send = StartSupport.nextStarted(3000);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send names its target package directly, so no chooser comes between.
        assertEquals("com.whatsapp", send.getPackage());
        share.findViewById(R.id.more).performClick();
        assertEquals(Intent.ACTION_CHOOSER, StartSupport.nextStarted(3000).getAction());

        // another action opens the gallery for it; the current one closes the screen
        share.findViewById(R.id.neon).performClick();
        Intent gallery = StartSupport.nextStarted(2000);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Neon", gallery.getStringExtra("action"));
        // Not finishing after the first tap, which sets it apart from the second tap below.
        assertFalse(share.isFinishing());
        share.findViewById(R.id.neon).performClick();
        assertTrue(share.isFinishing());
    }
}
