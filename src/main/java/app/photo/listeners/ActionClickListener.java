/*
 * Handles clicks for two screens, chosen by action. For action 1 it records in shared preferences
 * whether the tapped sticker item is locked, then hands a SubStickerLoader to AdConfig.launch on
 * an IO-dispatcher scope if the item has a folder. For every other action it dismisses a bottom
 * sheet, logs an Interstitial_DC analytics event and asks InterstitialAds to show an ad with a
 * FinishCallback for the editing activity. The only shared state it touches is the lazily created
 * AnalyticsHolder.analytics instance and the isLoadAd preference.
 */
package app.photo.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.AnalyticsParams;

import app.editor.adapters.AdHostFragment;
import ads.AdConfig;
import ads.InterstitialAds;
import app.analytics.AnalyticsHolder;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.SubStickerLoader;
import app.models.StickerItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.views.EditingActivity;
import com.telvinia.photo.views.FinishCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Runs one of two click behaviours chosen by action. Target and owner are cast to the types
 * that branch expects, so a mismatched pair throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 1 is the sticker branch, and every other value, including 0
     * and negatives, takes the dialog branch.
     */
    public final int action;
    /**
     * In branch 1 this may be null and is treated as an unlocked item; in the dialog branch a null
     * fails checkNotNullParameter before anything runs.
     */
    public final Object target;
    /**
     * Never allowed to be null: both branches pass it to checkNotNullParameter right after the
     * cast.
     */
    public final Object owner;

    public ActionClickListener(int action, Object target, Object owner) {
        this.action = action;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                StickerItem item = (StickerItem) target;
                AdHostFragment categoryAdapter = (AdHostFragment) this.owner;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                // The locked flag is read only when an item exists, so a null item counts as not
                // locked and ends with isLoadAd written as false.
                boolean isPro = item != null && item.locked;
                StickerFragment stickerFragment = categoryAdapter.stickerFragment;
                // Remember whether an ad has to be shown for the chosen item
                if (isPro) {
                    // requireContext throws if the sticker fragment is not attached, so a click on
                    // a detached fragment fails before any preference is written.
                    Context context = stickerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.requireContext()");
                    // Mode 0 is MODE_PRIVATE. apply updates the in-memory preferences at once and
                    // writes to disk later, so a reader in the same process sees the new isLoadAd
                    // right away.
                    SharedPreferences.Editor editor = context.getSharedPreferences("App_Preferences", 0).edit();
                    editor.putBoolean("isLoadAd", true);
                    editor.apply();
                } else {
                    Context context = stickerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.requireContext()");
                    SharedPreferences.Editor editor = context.getSharedPreferences("App_Preferences", 0).edit();
                    editor.putBoolean("isLoadAd", false);
                    editor.apply();
                }
                // Loading starts only when both the item and its folder are non-null; otherwise
                // the click only updates the preference.
                if (item != null) {
                    String folder = item.folder;
                    if (folder != null) {
                        stickerFragment.getClass();
                        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new SubStickerLoader(stickerFragment, folder, null), 3);
                    }
                }
                break;
            // Any action other than 1 lands here and expects a BottomSheetDialog and an
            // EditingActivity.
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                EditingActivity editingActivity = (EditingActivity) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(editingActivity, "this$0");
                // The sheet is dismissed first, so it is already closing when the event is logged
                // and the ad is requested.
                dialog.dismiss();
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again under the lock so two threads that both saw null still
                        // create only one instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Bundle bundle = AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
                firebaseAnalytics.logEvent("Interstitial_DC", bundle);
                InterstitialAds.showInterstitialAd(editingActivity, editingActivity, new FinishCallback(editingActivity));
                break;
        }
    }
}
