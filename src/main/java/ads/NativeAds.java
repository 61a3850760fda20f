/*
 * Requests a native ad for an activity and hands it to NativeAdLoadedListener for rendering into
 * the given frame. When the activity is finishing or native ads are disabled in AdConfig, the
 * frame is hidden and emptied instead. Without a usable network the method returns and leaves the
 * frame as it is. The shared nativeAd field holds the ad currently displayed, which the listener
 * destroys when a newer one arrives. Any exception is caught and discarded, so the call does not
 * throw.
 */
package ads;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telvinia.photo.editor.beauty.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.actions.BaseBindingActivity;

public final class NativeAds {
    /**
     * Written by NativeAdLoadedListener; null until the first ad loads.
     */
    public static NativeAd nativeAd;

    public static void loadNativeAd(BaseBindingActivity activity, BaseBindingActivity context, FrameLayout adFrame, boolean showMediaContent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adFrame, "adFrame");
        try {
            if (activity.isFinishing() || !AdConfig.nativeAdsEnabled) {
                // A visibility of 8 is View.GONE, so the frame takes up no layout space.
                adFrame.setVisibility(8);
                adFrame.removeAllViews();
            } else {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // A missing connectivity service or missing network capabilities both count as
                    // offline.
                    boolean connected = false;
                    // Only load when a cellular, Wi-Fi or Ethernet transport is available.
                    if (connectivityManager != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities != null) {
                            connected = networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3);
                        }
                    }
                    if (!connected) {
                        return;
                    }
                    // The ad unit id comes from the app's string resources.
                    String string = context.getString(R.string.Native);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Native)");
                    AdLoader.Builder builder = new AdLoader.Builder(activity, string);
                    // Transparency is always off for ads requested here; showMediaContent is
                    // passed through unchanged.
                    builder.forNativeAd(new NativeAdLoadedListener(activity, false, showMediaContent, adFrame));
                    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(nativeAdOptions, "Builder()\n                    .build()");
                    builder.withNativeAdOptions(nativeAdOptions);
                    // Load errors go to AdFailureListener, which ignores them, so after a failure
                    // the frame keeps its previous contents.
                    AdLoader adLoader = builder.withAdListener(new AdFailureListener()).build();
                    Intrinsics.checkNotNullExpressionValue(adLoader, "builder.withAdListener(o…               }).build()");
                    // A plain request with no extras; the loaded ad arrives asynchronously at the
                    // listener.
                    adLoader.loadAd(new AdRequest.Builder().build());
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }
}
