/*
 * Reports the outcome of the medium-rectangle banner load to the callback given to
 * ReactBannerShow: false on failure, true on success. Only a success also posts a task built from
 * the loading layout to the UI thread. A failure leaves the layout and loading views as they are.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.activity.UiCallbackRunnable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReactBannerListener extends AdListener {
    public final Activity activity;
    public final Function1<Boolean, Unit> callback;
    public final LinearLayout loadingLayout;

    public ReactBannerListener(Function1<? super Boolean, Unit> callback, Activity activity, LinearLayout loadingLayout) {
        super();
        this.callback = (Function1<Boolean, Unit>) callback;
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        Log.e("AdsInformation", "admob RectBanner onAdFailedToLoad");
        this.callback.invoke(Boolean.FALSE);
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AdsInformation", "admob RectBanner onAdLoaded");
        // The callback runs on the listener's thread before the UI task is queued, so it cannot
        // rely on that task having run.
        this.callback.invoke(Boolean.TRUE);
        this.activity.runOnUiThread(new UiCallbackRunnable(this.loadingLayout, 14));
    }
}
