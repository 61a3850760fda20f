/*
 * Opens the settings screen after storing "Deutsch" as App_Language_By_Name and checks that the
 * language row shows that stored name. Each row is then clicked in turn and the intent it starts
 * is checked: the language picker, a view intent for terms and for policy, a text/plain share
 * chooser, and a market link for the app's package. The cross button must start the dashboard and
 * leave the screen finishing.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, as the dashboard's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void showsTheLanguageAndEachRowGoesWhereItSays() throws Exception {
        Application app = StartSupport.freshApp();
        // commit() writes synchronously, so the name is stored before the activity reads it on
        // start.
        app.getSharedPreferences("App_Preferences", 0).edit().putString("App_Language_By_Name", "Deutsch").commit();
        SettingActivity settings = StartSupport.start(new Intent(app, SettingActivity.class));
        assertEquals("Deutsch", ((TextView) settings.findViewById(R.id.languageTV)).getText().toString());

        settings.findViewById(R.id.languageTV).performClick();
        // Each click's started intent is read before the next click, so every assertion matches
        // the row just tapped.
        assertEquals(LanguageActivity.class.getName(), StartSupport.nextStarted(2000).getComponent().getClassName());
        settings.findViewById(R.id.termsTV).performClick();
        assertEquals(Intent.ACTION_VIEW, StartSupport.nextStarted(2000).getAction());
        settings.findViewById(R.id.policyTV).performClick();
        assertEquals(Intent.ACTION_VIEW, StartSupport.nextStarted(2000).getAction());
        settings.findViewById(R.id.shareTV).performClick();
        Intent chooser = StartSupport.nextStarted(3000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's EXTRA_INTENT holds the plain-text send that is actually shared.
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        settings.findViewById(R.id.LeaveTV).performClick();
        assertEquals("market://details?id=com.telvinia.photo", StartSupport.nextStarted(3000).getData().toString());

        settings.findViewById(R.id.crossBtn).performClick();
        assertEquals(DashBoardActivity.class.getName(), StartSupport.nextStarted(2000).getComponent().getClassName());
        // Checked after the dashboard intent, so one click must both start the dashboard and
        // finish this screen.
        assertTrue(settings.isFinishing());
    }
}
