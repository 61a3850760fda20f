/*
 * Drives the first-run language picker, opened with the "firstTime" extra. It checks that the list
 * holds 27 languages and that tapping the second row checks Español and stores "es" under
 * App_Language. Pressing done must start DashBoardActivity and finish the picker. The dashboard
 * started from that intent must carry a Spanish configuration, while the application's resources
 * keep the locale read before the picker ran.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language picker on a first run. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Test
    public void pickedLanguageIsSavedAndTheDashboardShowsInIt() throws Exception {
        // Read from the fresh application before the picker exists; the last assertion compares
        // against it.
        Locale appLocale = StartSupport.freshApp().getResources().getConfiguration().getLocales().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("value", "firstTime");
        LanguageActivity activity = StartSupport.start(intent);
        RecyclerView list = activity.findViewById(R.id.langRecyclerView);
        // Waits until more than two rows are attached, so getChildAt(1) below is a bound row;
        // reading rows by child index only matches adapter positions while the list is unscrolled.
        StartSupport.idleUntil(() -> list.getChildCount() > 2, 3000);
        // The adapter's count covers every language, not just the rows on screen.
        assertEquals(27, list.getAdapter().getItemCount());

        // row 1 is Spanish; tapping its radio button checks it
        ((RadioButton) list.getChildAt(1).findViewById(R.id.radioBtn)).performClick();
        // The condition never holds, so this call runs out its whole limit of 200 and only gives
        // the click time to take effect.
        StartSupport.idleUntil(() -> false, 200);
        assertEquals("Espa\u00f1ol", ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radioBtn)).isChecked());
        // Mode 0 is Context.MODE_PRIVATE; the value stored must be the language code, not the
        // display name shown in the row.
        SharedPreferences prefs = activity.getSharedPreferences("App_Preferences", 0);
        assertEquals("es", prefs.getString("App_Language", null));

        // Done: the interstitial flow (ads off) calls back and the dashboard opens, in Spanish
        activity.findViewById(R.id.done).performClick();
        Intent next = StartSupport.nextStarted(5000);
        // nextStarted can give null, so it is checked before its component is read.
        assertNotNull(next);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Starting the captured intent shows which configuration the new activity actually
        // receives.
        DashBoardActivity dashboard = StartSupport.start(next);
        // Only the language is compared, so a Spanish locale with any region passes.
        assertEquals("es", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the app's own resources keep their locale
        assertEquals(appLocale, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
    }
}
