// Stand-in for Google Mobile Ads' AdLoadCallback (not served by any registry): told of a loaded ad
// or of the load's error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
