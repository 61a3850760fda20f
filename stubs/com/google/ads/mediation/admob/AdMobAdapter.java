// Stand-in for Google Mobile Ads' AdMob mediation adapter (not served by any registry): the key
// under which the app passes AdMob network extras in an AdRequest.
package com.google.ads.mediation.admob;

/**
 * An empty class in this stub, whereas the SDK's AdMobAdapter is a working mediation adapter.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
