/*
 * Tracks an interstitial ad's full-screen state in AdConfig.interstitialShowing and reports its
 * end to a caller-supplied callback. Showing the ad sets the flag. A dismissal or a show failure
 * clears the flag, dismisses InterstitialAds.dialog if that dialog is showing, then invokes the
 * callback with false. Both cases pass false, so the caller cannot tell them apart.
 */
package ads;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final Function1<Boolean, Unit> callback;

    public InterstitialCallback(Function1<? super Boolean, Unit> callback) {
        super();
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The flag is cleared before the callback runs, so any code the callback triggers already
        // sees no interstitial showing.
        AdConfig.interstitialShowing = false;
        Log.d("AdsInformation", "admob Interstitial onAdDismissedFullScreenContent");
        Dialog dialog = InterstitialAds.dialog;
        // True only when the dialog exists and is showing; a null or hidden dialog is left alone.
        if((dialog == null || true != dialog.isShowing() ? 0 : 1) != 0) {
            Dialog shownDialog = InterstitialAds.dialog;
            if(shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        AdConfig.interstitialShowing = false;
        Log.d("AdsInformation", "admob Interstitial onAdFailedToShowFullScreenContent");
        Dialog dialog = InterstitialAds.dialog;
        if((dialog == null || true != dialog.isShowing() ? 0 : 1) != 0) {
            Dialog shownDialog = InterstitialAds.dialog;
            if(shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdConfig.interstitialShowing = true;
        Log.d("AdsInformation", "admob Interstitial onAdShowedFullScreenContent");
    }
}
