/*
 * Handles the full-screen lifecycle of an app-open ad for one activity. When the ad is dismissed
 * or cannot be shown, it passes the activity to AppOpenAdHelper.launchNextScreen, which opens the
 * next screen and finishes the activity. When the ad appears, it logs a showingAppOpen analytics
 * event and creates the shared FirebaseAnalytics instance in AnalyticsHolder on first use.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final Activity activity;

    public AppOpenContentCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdHelper.launchNextScreen(this.activity);
        Log.d("appOpenAd", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A show failure moves on the same way as a dismissal, so the user leaves this activity in
        // both cases.
        AppOpenAdHelper.launchNextScreen(this.activity);
        Log.d("appOpenAd", "onAdFailedToShowFullScreenContent %s " + adError.getCause());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("appOpenAd", "onAdShowedFullScreenContent");
        // This is double-checked locking: the volatile field is read without the lock, then read
        // again under AnalyticsHolder.lock, so concurrent first calls create only one instance.
        if(AnalyticsHolder.analytics == null) {
            synchronized(AnalyticsHolder.lock) {
                if(AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getName();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
        analytics.logEvent("showingAppOpen", bundle);
    }
}
