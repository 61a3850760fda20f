// Stand-in for Google Mobile Ads' NativeAdOptions (not served by any registry): default options.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /**
     * The builder has no setters, unlike the SDK's.
     */
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
