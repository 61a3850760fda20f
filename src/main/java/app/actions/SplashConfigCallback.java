/*
 * Reads remote config booleans into static AdConfig fields once the fetch has succeeded, then
 * branches on the splash app-open flag. The argument passed to invoke is ignored, and each value
 * is read again from the FirebaseRemoteConfig singleton, so it reflects whichever config was
 * activated. Failures while loading the ad or posting the runnable are caught and handed to
 * ResultKt.createFailure.
 */
package app.actions;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.SplashActivity;

import ads.AppOpenLoadCallback;
import ads.AdConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import app.layout.TaskRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Runs after the config task succeeds: copies flags into AdConfig statics, then either loads the
 * splash app-open ad or posts the splash timer (TaskRunnable) to the UI thread.
 */
public final class SplashConfigCallback extends Lambda implements Function1 {
    /**
     * Used as the context for ad loading and as the activity that runOnUiThread posts to.
     */
    public final SplashActivity activity;
    public SplashConfigCallback(SplashActivity splashActivity) {
        super(1);
        activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdConfig.splashAppOpenAdEnabled = FirebaseRemoteConfig.getInstance().getBoolean("splash_app_open_ad");
        // Stored inverted: a true resume_app_open_ad value sets isAdsDisabled to false, and false
        // sets it to true.
        AdConfig.isAdsDisabled = !FirebaseRemoteConfig.getInstance().getBoolean("resume_app_open_ad");
        AdConfig.bannerEnabled = FirebaseRemoteConfig.getInstance().getBoolean("banner_remote_config_key");
        FirebaseRemoteConfig.getInstance().getBoolean("interstitial_remote_config_key");
        AdConfig.nativeAdsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("native_remote_config_key");
        AdConfig.highPriorityEnabled = FirebaseRemoteConfig.getInstance().getBoolean("banner_remote_config_key");
        AdConfig.adsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("interstitial_RCK_oct31");
        AdConfig.reactBannerEnabled = FirebaseRemoteConfig.getInstance().getBoolean("reactBannerRemoteConfigKey");
        AdConfig.collapsibleEnabled = FirebaseRemoteConfig.getInstance().getBoolean("collapsableBanner_RCK");
        // The flag is assigned just above, so this branch follows the freshly activated value.
        if (AdConfig.splashAppOpenAdEnabled) {
            // Load the app-open ad for the splash screen.
            Intrinsics.checkNotNullParameter(activity, "context");
            try {
                AdRequest request = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                String adUnitId = activity.getString(R.string.OpenApp);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "context.getString(R.string.OpenApp)");
                Log.d("appOpenAd", "call app open");
                // AppOpenLoadCallback receives the load result for this activity; this branch does
                // not post TaskRunnable itself.
                AppOpenAd.load(activity, adUnitId, request, 1, new AppOpenLoadCallback(activity));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        } else {
            // Without the splash ad, the next step is posted with runOnUiThread; a failure while
            // posting is caught and passed to ResultKt.createFailure.
            SplashActivity splashActivity = activity;
            splashActivity.getClass();
            try {
                // Posted through runOnUiThread, so it runs on the activity's main thread whichever
                // thread calls invoke.
                splashActivity.runOnUiThread(new TaskRunnable(splashActivity, 22));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // Unit is returned only to satisfy Function1; the success listener discards it.
        return Unit.INSTANCE;
    }
}
