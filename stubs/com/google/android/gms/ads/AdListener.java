// Stand-in for Google Mobile Ads' AdListener (not served by any registry): told of a banner's or
// native loader's load result.
package com.google.android.gms.ads;

/**
 * Only load callbacks here; the SDK's AdListener also has click, open, close and impression ones.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
