/*
 * Handles a loaded native ad for one activity and ad frame. The ad is destroyed at once if the
 * activity is destroyed, finishing or changing configuration. Otherwise it replaces the ad held in
 * NativeAds.nativeAd, destroying the old one, and a Clickable task renders it into the frame on
 * the UI thread.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import app.actions.BaseBindingActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final boolean allowTransparent;
    public final boolean showMediaContent;
    public final FrameLayout adFrame;

    public NativeAdLoadedListener(BaseBindingActivity activity, boolean allowTransparent, boolean showMediaContent, FrameLayout adFrame) {
        this.activity = activity;
        this.allowTransparent = allowTransparent;
        this.showMediaContent = showMediaContent;
        this.adFrame = adFrame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adFrame, "$adFrame");
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        // An ad that arrives after its screen has gone is released and never stored.
        if ((activity.isDestroyed() || activity.isFinishing()) || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Only the newest ad stays in the static slot; the ad it replaces is destroyed first.
        NativeAd previousAd = NativeAds.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        NativeAds.nativeAd = nativeAd;
        // Runs on the UI thread because the rendering changes views inside adFrame.
        activity.runOnUiThread(new Clickable(activity, adFrame, nativeAd, allowTransparent, showMediaContent));
    }
}
