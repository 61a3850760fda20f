// Stand-in for Google Mobile Ads' AdView (not served by any registry): a banner frame whose load
// reports to its AdListener on the main looper: "No fill.", or, when a test sets
// MobileAds.fillAds, a plain "Ad" placeholder of the banner's size and onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The stored ad unit id is never read here.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check that a size and ad unit id were set: the SDK's AdView throws IllegalStateException
     * when loadAd comes first, while here a null size just gives a MATCH_PARENT by WRAP_CONTENT
     * placeholder.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!MobileAds.fillAds) {
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            removeAllViews();
            TextView creative = new TextView(getContext());
            creative.setText("Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.BLACK);
            creative.setBackgroundColor(Color.LTGRAY);
            int width = adSize == null ? LayoutParams.MATCH_PARENT : adSize.getWidthInPixels(getContext());
            int height = adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
            addView(creative, new LayoutParams(width, height, Gravity.CENTER));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
