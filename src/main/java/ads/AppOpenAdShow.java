package ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Runs on the UI thread once the splash app open ad has loaded: shows it over the splash screen;
 * its content callback moves on to the next screen.
 */
public final class AppOpenAdShow implements Runnable {
    public final Activity activity;

    public AppOpenAdShow(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppOpenAd loadedAd = AppOpenAdHelper.appOpenAd;
        if (loadedAd != null) {
            loadedAd.show(activity);
        }
    }
}
