/*
 * Receives the interstitial load result, clears AdConfig's loading flag and dismisses the shared
 * loading dialog from InterstitialAds. On a failed load the stored callback gets false straight
 * away. On success the ad is shown on the stored activity, and the callback is handed to an
 * InterstitialCallback set as the ad's full-screen content callback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Cast from the wildcard type the constructor accepts; it is only invoked with a Boolean.
     */
    public final Function1<Boolean, Unit> callback;
    public final Activity activity;

    @SuppressWarnings("unchecked")
    public InterstitialLoadCallback(Function1<? super Boolean, Unit> function1, Activity activity) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // Cleared on both outcomes, so AdConfig no longer sees a load in progress.
        AdConfig.interstitialLoading = false;
        Log.d("AdsInformation", "admob Interstitial onAdFailedToLoad");
        // Dismissed only while showing, so a dialog that was never shown for a finishing activity
        // is left alone.
        if (InterstitialAds.dialog != null && InterstitialAds.dialog.isShowing()) {
            if (InterstitialAds.dialog != null) {
                InterstitialAds.dialog.dismiss();
            }
        }
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        try {
            Log.d("AdsInformation", "admob Interstitial onAdLoaded");
            AdConfig.interstitialLoading = false;
            if (InterstitialAds.dialog != null && InterstitialAds.dialog.isShowing()) {
                if (InterstitialAds.dialog != null) {
                    InterstitialAds.dialog.dismiss();
                }
            }
            // Shown on the activity captured when the request was made, not on whichever screen is
            // current now.
            interstitialAd.show(this.activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(callback));
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
            // An ad that fails to show reports false, as InterstitialCallback does.
            callback.invoke(Boolean.FALSE);
        }
    }
}
