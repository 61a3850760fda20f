/*
 * Routes clicks from three adapters through one listener, with the int kind choosing the branch
 * and the three Object fields cast to that branch's types. Kind 0 marks a crop-ratio item as
 * selected and applies its aspect ratio to the hosting crop fragment, or opens custom ratio entry.
 * Kind 1 opens the tapped gallery image in the editor through the interstitial-ad helper, then
 * logs an analytics event. Any other kind marks a removal mode as selected and loads plain or
 * image backgrounds.
 */
package app.editor.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.views.GalleryActivity;

import app.analytics.AnalyticsHolder;
import app.actions.GalleryOpenEditorAction;
import app.photo.fragments.CustomCropFragment;
import app.photo.fragments.RemovalFragment;
import app.ui.overlays.AlbumItem;
import ads.InterstitialAds;
import app.models.EditingItem;
import com.google.firebase.FirebaseApp;
import kotlin.ResultKt;

/**
 * The constructor's argument order and types must match the branch chosen by kind, or onClick
 * throws ClassCastException on its first cast.
 */
public final class ItemClickListener implements View.OnClickListener {

    // Selects which adapter's click this listener handles.
    public final int kind;

    /**
     * Adapter for kinds 0 and 2, but the view holder for kind 1.
     */
    public final Object first;

    /**
     * View holder for kinds 0 and 2, but the tapped AlbumItem for kind 1.
     */
    public final Object second;

    /**
     * Tapped EditingItem for kinds 0 and 2, but the gallery adapter for kind 1.
     */
    public final Object third;

    public ItemClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly; every other value takes the removal-mode branch.
        switch (this.kind) {
            case 0:
                CropFeatureAdapter cropFeatureAdapter = (CropFeatureAdapter) this.first;
                CropFeatureAdapter.ImageHolder imageHolder = (CropFeatureAdapter.ImageHolder) this.second;
                EditingItem ratioItem = (EditingItem) this.third;
                // The new position is stored before notifyDataSetChanged(), so the rebind already
                // sees the tapped item.
                cropFeatureAdapter.selectedPosition = imageHolder.getBindingAdapterPosition();
                cropFeatureAdapter.notifyDataSetChanged();
                CustomCropFragment customCropFragment = cropFeatureAdapter.host;
                String ratioKey = ratioItem.key;
                // The string hash picks a case, and equals then confirms the key, so an unknown
                // key whose hash matches still does nothing. For example, "ig_45" reaches case
                // 100131138, passes equals and applies 4:5. Unknown keys only update the
                // selection.
                switch (ratioKey.hashCode()) {
                    case -1935369580:
                        if (ratioKey.equals("ig_story")) {
                            customCropFragment.applyAspectRatio(9, 16);
                            return;
                        }
                        return;
                    case -1778030946:
                        if (ratioKey.equals("custom_crop")) {
                            // Value 0 is View.VISIBLE, so the width and height entry row appears.
                            customCropFragment.getViewBinding().ratioLayout.setVisibility(0);
                            Context context = customCropFragment.getContext();
                            // With no context the ratio row is still shown, but focus and the
                            // keyboard are skipped.
                            if (context != null) {
                                customCropFragment.getViewBinding().ratioWidth.requestFocus();
                                Object systemService = context.getSystemService("input_method");
                                ((InputMethodManager) systemService).showSoftInput(customCropFragment.getViewBinding().ratioWidth, 1);
                                return;
                            }
                            return;
                        }
                        return;
                    case -1575543335:
                        if (ratioKey.equals("twitter_header")) {
                            customCropFragment.applyAspectRatio(16, 9);
                            return;
                        }
                        return;
                    case -1067066813:
                        if (ratioKey.equals("fb_post")) {
                            customCropFragment.applyAspectRatio(4, 3);
                            return;
                        }
                        return;
                    case -991745245:
                        if (ratioKey.equals("youtube")) {
                            customCropFragment.applyAspectRatio(16, 9);
                            return;
                        }
                        return;
                    case -859490580:
                        if (ratioKey.equals("twitter_post")) {
                            customCropFragment.applyAspectRatio(3, 1);
                            return;
                        }
                        return;
                    case -1034342:
                        if (ratioKey.equals("pinterest")) {
                            customCropFragment.applyAspectRatio(9, 16);
                            return;
                        }
                        return;
                    case 100131041:
                        if (ratioKey.equals("ig_11")) {
                            customCropFragment.applyAspectRatio(1, 1);
                            return;
                        }
                        return;
                    case 100131138:
                        if (ratioKey.equals("ig_45")) {
                            customCropFragment.applyAspectRatio(4, 5);
                            return;
                        }
                        return;
                    case 104087344:
                        if (ratioKey.equals("movie")) {
                            customCropFragment.applyAspectRatio(16, 9);
                            return;
                        }
                        return;
                    case 1268663924:
                        if (ratioKey.equals("fb_cover")) {
                            customCropFragment.applyAspectRatio(2, 1);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 1:
                GalleryImageAdapter.GalleryViewHolder galleryViewHolder = (GalleryImageAdapter.GalleryViewHolder) this.first;
                AlbumItem albumItem = (AlbumItem) this.second;
                GalleryImageAdapter galleryAdapter = (GalleryImageAdapter) this.third;
                // Disabling the item blocks repeat taps while the ad call and editor launch run.
                // It is re-enabled below on every path that gets past the casts.
                galleryViewHolder.itemView.setEnabled(false);
                String imageUri = albumItem.imageUri;
                // Items without an image URI do nothing beyond the disable and re-enable.
                if(imageUri!=null) {
                    GalleryActivity galleryActivity = galleryAdapter.activity;

                    // Any Throwable from the ad call or the analytics setup is caught and wrapped
                    // by createFailure. The wrapped result is discarded, so the failure goes no
                    // further and the item is still re-enabled.
                    try {
                        InterstitialAds.showInterstitialAd(galleryActivity, galleryActivity, new GalleryOpenEditorAction(galleryActivity, imageUri));
                        // Lazily create the shared analytics instance.
                        if (AnalyticsHolder.analytics == null) {
                            // The null check is repeated inside the lock, so two threads that both
                            // saw null create only one instance.
                            synchronized (AnalyticsHolder.lock) {
                                if (AnalyticsHolder.analytics == null) {
                                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "");
                        // This line runs only after showInterstitialAd returns, so no event is
                        // logged if that call throws.
                        AnalyticsHolder.analytics.logEvent("Interstitial_GA", bundle);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
                galleryViewHolder.itemView.setEnabled(true);
                return;
            default:
                // Reached for kind 2 and for any other unmatched kind value.
                RemovalModeAdapter modeAdapter = (RemovalModeAdapter) this.first;
                RemovalModeAdapter.FeatureViewHolder itemHolder = (RemovalModeAdapter.FeatureViewHolder) this.second;
                EditingItem modeItem = (EditingItem) this.third;
                // Same ordering as the crop case: the selection is stored before notifyDataSetChanged().
                modeAdapter.selectedPosition = itemHolder.getBindingAdapterPosition();
                modeAdapter.notifyDataSetChanged();
                String modeKey = modeItem.key;
                // Both "plain" and "image" make plainLayout visible and pass their own key to
                // loadBackgrounds. Any other key changes only the highlighted selection.
                boolean isPlain = "plain".equals(modeKey);
                RemovalFragment modeFragment = modeAdapter.fragment;
                if (isPlain) {
                    modeFragment.getViewBinding().plainLayout.setVisibility(0);
                    modeFragment.loadBackgrounds("plain");
                } else if ("image".equals(modeKey)) {
                    modeFragment.getViewBinding().plainLayout.setVisibility(0);
                    modeFragment.loadBackgrounds("image");
                }
                return;
        }
    }
}
