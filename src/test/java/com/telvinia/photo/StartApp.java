/*
 * Walks the app's first-run path: splash, then the language list, then the dashboard on a second
 * launch once a language is chosen. Robolectric records started activities instead of launching
 * them, so each activity is started by hand from the intent the one before issued. Each screen is
 * written out as a PNG to look at afterwards.
 */
package com.telvinia.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): runs the app from its launcher
 * activity as a fresh install, follows the screens it starts and saves a PNG of each under
 * target/screens/: Splash, then Language; a language is picked, and a second start (the language
 * saved) reaches the Dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Must come first, so Firebase and the ad flags are set before any activity starts.
        StartSupport.freshApp();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = StartSupport.start(launcher);
        // The condition is never true, so this only runs the main looper for about 300 ms to let
        // the splash settle.
        StartSupport.idleUntil(() -> false, 300);
        System.out.println("screen: " + StartSupport.screenshot(splash, "1-splash"));

        // Waits up to 30 seconds for the splash to start its next screen.
        Intent next = StartSupport.nextStarted(30000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        LanguageActivity language = StartSupport.start(next);
        RecyclerView list = language.findViewById(R.id.langRecyclerView);
        // Rows are bound after layout, so the test waits up to 3 seconds before picking.
        StartSupport.idleUntil(() -> list.getChildCount() > 0, 3000);
        System.out.println("screen: " + StartSupport.screenshot(language, "2-language"));
        // picks the second language of the list, as a user would
        list.getChildAt(1).findViewById(R.id.radioBtn).performClick();
        // Finishing the language screen leaves the saved choice in place for the second start.
        language.finish();

        // The same launcher intent again; with a language stored, the splash now leads to the
        // dashboard.
        Activity again = StartSupport.start(launcher);
        next = StartSupport.nextStarted(30000);
        assertNotNull("the second start went nowhere", next);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        DashBoardActivity dashboard = StartSupport.start(next);
        View tile = dashboard.findViewById(R.id.filter);
        // The filter tile's image arrives later, so the screenshot waits for it, up to 5 seconds.
        StartSupport.idleUntil(() -> ((android.widget.ImageView) tile).getDrawable() != null, 5000);
        System.out.println("screen: " + StartSupport.screenshot(dashboard, "3-dashboard"));
        again.finish();
    }
}
