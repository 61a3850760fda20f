// Stand-in for Google Mobile Ads' NativeAd (not served by any registry): the texts of a loaded
// native ad (the stand-in's test ad has no icon and no media).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * A concrete class with a public constructor here, whereas the SDK's NativeAd is abstract and only
 * the SDK creates it.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private boolean destroyed;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return destroyed ? null : headline;
    }

    public String getBody() {
        return destroyed ? null : body;
    }

    public String getCallToAction() {
        return destroyed ? null : callToAction;
    }

    /**
     * Always null in this stub, whereas the SDK gives the ad's icon when it has one.
     */
    public Image getIcon() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
