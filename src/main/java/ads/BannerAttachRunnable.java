/*
 * Runs on the UI thread after CollapsibleBannerShow has built the adaptive AdView and its request.
 * It adds the view to the host layout, starts the load, and attaches a CollapsibleBannerListener
 * that either retries the collapsible path or hides the views on failure.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class BannerAttachRunnable implements Runnable {
    public final Activity activity;
    public final AdView adView;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;
    public final AdRequest request;

    public BannerAttachRunnable(Activity activity, Context context, FrameLayout layout, LinearLayout loadingLayout, AdRequest request, AdView adView) {
        this.layout = layout;
        this.adView = adView;
        this.request = request;
        this.context = context;
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void run() {
        FrameLayout layout = this.layout;
        AdView adView = this.adView;
        // The view is added before loading so the banner renders in place; addView throws if
        // adView already has a parent.
        layout.addView(adView);
        adView.loadAd(this.request);
        adView.setAdListener(new CollapsibleBannerListener(this.context, layout, this.activity, this.loadingLayout));
    }
}
