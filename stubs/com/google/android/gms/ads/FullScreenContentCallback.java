// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by any registry): the
// stand-in's full-screen ads call it when shown, then when they dismiss themselves.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked and onAdImpression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
