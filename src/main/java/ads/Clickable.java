/*
 * Runnable that builds a NativeAdView from a fresh layout binding, fills its text views from the
 * ad and registers each one as an asset view, then swaps it into the frame. It touches views, so
 * it must run on the UI thread, and it gives up quietly when the activity is going away.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telvinia.photo.editor.beauty.databinding.LayoutNativeAdBinding;

/**
 * Runs on the UI thread: renders a loaded native ad into its frame (layout_native_ad): headline,
 * body, call to action, the icon when the ad has one and the media view when the caller asks
 * for media; the frame shows it in place of what it held.
 */
public final class Clickable implements Runnable {
    public final Activity activity;
    public final FrameLayout adFrame;
    public final NativeAd nativeAd;
    public final boolean allowTransparent;
    public final boolean showMediaContent;

    public Clickable(Activity activity, FrameLayout adFrame, NativeAd nativeAd, boolean allowTransparent, boolean showMediaContent) {
        this.activity = activity;
        this.adFrame = adFrame;
        this.nativeAd = nativeAd;
        this.allowTransparent = allowTransparent;
        this.showMediaContent = showMediaContent;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity gets no new views: the ad is not shown and the frame
        // keeps its current content and visibility.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        LayoutNativeAdBinding binding = LayoutNativeAdBinding.inflate(activity.getLayoutInflater());
        NativeAdView adView = binding.getRoot();
        // Otherwise the ad view keeps whatever background the layout gives it.
        if (allowTransparent) {
            adView.setBackgroundColor(Color.TRANSPARENT);
        }
        binding.adHeadline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(binding.adHeadline);
        binding.adBody.setText(nativeAd.getBody());
        adView.setBodyView(binding.adBody);
        binding.adCallToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(binding.adCallToAction);
        NativeAd.Image icon = nativeAd.getIcon();
        // With no icon the icon view keeps the visibility set in the layout and is not registered
        // as the icon asset.
        if (icon != null) {
            binding.adAppIcon.setImageDrawable(icon.getDrawable());
            binding.adAppIcon.setVisibility(View.VISIBLE);
            adView.setIconView(binding.adAppIcon);
        }
        if (showMediaContent) {
            binding.adMedia.setVisibility(View.VISIBLE);
            adView.setMediaView(binding.adMedia);
        }
        // setNativeAd comes after every asset view is registered, so the ad view binds the ad with
        // all of its views known.
        adView.setNativeAd(nativeAd);
        // Old content is removed first, so running this again replaces the ad instead of stacking
        // a second one in the frame.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adFrame.setVisibility(View.VISIBLE);
    }
}
