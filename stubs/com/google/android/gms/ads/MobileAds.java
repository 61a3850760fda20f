// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served by any registry): initialize
// reports completion on the main looper; every ad load fails with "No fill." unless a test sets
// fillAds, as the real SDK does with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Off: every load fails with a no-fill error. A test may set it so that loads fill. */
    public static volatile boolean fillAds = false;

    private MobileAds() {
    }

    /**
     * Completes on the next main-looper turn without starting anything; the status passed is an
     * empty anonymous implementation.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /**
     * Always 0.0.0 in this stub, where the SDK reports its own version.
     */
    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
