// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry): the error a failed load
// reports; the stand-in's loads fail with "No fill.".
package com.google.android.gms.ads;

/**
 * No code, domain or response info, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message, AdError cause) {
        super(message, cause);
    }

    /** The error every load gets while MobileAds.fillAds is off. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.", null);
    }
}
