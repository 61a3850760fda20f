/*
 * Receives the result of loading an app-open ad for the splash activity. A failed load goes
 * straight to AppOpenAdHelper.launchNextScreen. A successful load stores the ad in
 * AppOpenAdHelper.appOpenAd and attaches an AppOpenContentCallback, so that dismissal or a show
 * failure also moves on. It then posts a further step to the UI thread.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvinia.photo.views.SplashActivity;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;

    public AppOpenLoadCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        Log.d("appOpenAd", "onAdFailedToLoad");
        AppOpenAdHelper.launchNextScreen(this.activity);
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        super.onAdLoaded(appOpenAd);
        Log.d("appOpenAd", "onAdLoaded");
        AppOpenAdHelper.appOpenAd = appOpenAd;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            AppOpenAd loadedAd = AppOpenAdHelper.appOpenAd;
            if(loadedAd != null) {
                // The callback is attached before the UI task is posted, so it is in place before
                // anything queued here runs.
                loadedAd.setFullScreenContentCallback(new AppOpenContentCallback(activity));
            }
            activity.runOnUiThread(new androidx.activity.UiStepRunnable(activity, 17));
        }
        catch(Throwable throwable) {
            // Any throwable is wrapped and dropped, and launchNextScreen is not called on this
            // path.
            ResultKt.createFailure(throwable);
        }
    }
}
