/*
 * Runnable that puts a prepared AdView into its FrameLayout and then starts loading the request,
 * so the view is already in the layout when loadAd begins.
 */
package ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Runs on the UI thread: adds the rectangle banner to its container and starts its load.
 */
public final class BannerLoadRunnable implements Runnable {
    public final FrameLayout layout;
    public final AdView adView;
    public final AdRequest request;

    public BannerLoadRunnable(FrameLayout layout, AdView adView, AdRequest request, int kind) {
        this.layout = layout;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public void run() {
        // addView throws IllegalStateException when adView already has a parent, so each AdView
        // can be run through here only once.
        layout.addView(adView);
        adView.loadAd(request);
    }
}
