package app.actions;

import android.content.Intent;
import android.content.SharedPreferences;

import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.LanguageActivity;
import com.telvinia.photo.views.SplashActivity;

import java.util.TimerTask;

/**
 * Timer action for the splash screen. When the splash delay elapsed this
 * task transitions to the first-run language picker (installs) or the main
 * dashboard (subsequent launches) and finishes the splash activity.
 */
public final class SplashTimerTask extends TimerTask {

    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        openNextScreen(activity);
    }

    private static void openNextScreen(SplashActivity owner) {
        // Once the user has seen the language picker we skip it on future launches.
        SharedPreferences prefs = owner.getSharedPreferences("App_Preferences", 0);
        // The flag defaults to false, so a fresh install with no stored value goes to the language
        // picker. The flag is written true before the picker starts, so every later launch goes
        // straight to the dashboard.
        if (!prefs.getBoolean("firstTime", false)) {
            Intent intent = new Intent(owner, LanguageActivity.class);
            intent.putExtra("value", "firstTime");
            SharedPreferences prefsToWrite = owner.getSharedPreferences("App_Preferences", 0);
            android.content.SharedPreferences.Editor editor = prefsToWrite.edit();
            editor.putBoolean("firstTime", true);
            editor.apply();
            owner.startActivity(intent);
        } else {
            owner.startActivity(new Intent(owner, DashBoardActivity.class));
        }
        // The splash finishes in both branches, so it never stays on the back stack.
        owner.finish();
    }
}
