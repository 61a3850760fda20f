/*
 * Listens to the collapsible banner that BannerAttachRunnable attaches. When a load fails and
 * AdConfig.collapsibleEnabled is set, it relaunches CollapsibleBannerShow on AdConfig.IO, so each
 * failure starts a new build, attach and load round. Otherwise it hides and empties the layout and
 * loading views. When a load succeeds, it posts a task built from the loading layout to the UI
 * thread.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CollapsibleBannerListener extends AdListener {
    public final Activity activity;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;

    public CollapsibleBannerListener(Context context, FrameLayout layout, Activity activity, LinearLayout loadingLayout) {
        super();
        this.context = context;
        this.layout = layout;
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        Context context = this.context;
        // These checks fail fast if any stored reference is null, before the retry or hide path
        // uses it.
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "layout");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayout loadingLayout = this.loadingLayout;
        Intrinsics.checkNotNullParameter(loadingLayout, "loading");
        if(AdConfig.collapsibleEnabled) {
            AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new CollapsibleBannerShow(activity, context, layout, loadingLayout, null), 3);
            return;
        }
        // 8 is View.GONE; removing the children also drops the AdView whose load failed.
        layout.setVisibility(8);
        loadingLayout.setVisibility(8);
        layout.removeAllViews();
        loadingLayout.removeAllViews();
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // Only the loading layout is passed on, and the banner itself stays in the layout.
        this.activity.runOnUiThread(new androidx.activity.UiCallbackRunnable(this.loadingLayout, 14));
    }
}
