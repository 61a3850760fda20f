/*
 * Runs on the UI thread after HighPriorityBannerShow has built a full-width banner. It adds the
 * AdView to the host layout and starts the load. It then attaches a BannerFallbackListener, which
 * calls Banner.loadBanner again on failure.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import kotlin.ResultKt;

public final class HighPriorityBannerRunnable implements Runnable {
    public final Activity activity;
    public final AdView adView;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;
    public final AdRequest request;

    public HighPriorityBannerRunnable(Activity activity, Context context, FrameLayout layout, LinearLayout loadingLayout, AdRequest request, AdView adView) {
        this.adView = adView;
        this.layout = layout;
        this.request = request;
        this.context = context;
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void run() {
        AdView adView = this.adView;
        FrameLayout layout = this.layout;
        AdRequest request = this.request;
        try {
            layout.addView(adView);
            adView.loadAd(request);
        }
        catch(Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        // This sits outside the try, so the listener is attached even when addView or loadAd
        // throws, for example when addView gets a view that already has a parent.
        adView.setAdListener(new BannerFallbackListener(this.context, layout, this.activity, this.loadingLayout));
    }
}
