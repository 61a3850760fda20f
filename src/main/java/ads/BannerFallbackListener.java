/*
 * Listens to the high-priority banner that HighPriorityBannerRunnable attaches. A failed load
 * calls Banner.loadBanner again; that call re-checks connectivity and
 * AdConfig.highPriorityEnabled, so it either starts another round or hides both views. A
 * successful load posts a task built from the loading layout to the UI thread.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFallbackListener extends AdListener {
    public final Activity activity;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;

    public BannerFallbackListener(Context context, FrameLayout layout, Activity activity, LinearLayout loadingLayout) {
        super();
        this.context = context;
        this.layout = layout;
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        // The retry reuses the context, layout, activity and loading view of the round that
        // failed.
        Banner.loadBanner(this.context, this.layout, this.activity, this.loadingLayout);
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.runOnUiThread(new androidx.activity.UiTaskRunnable(this.loadingLayout, 14));
    }
}
