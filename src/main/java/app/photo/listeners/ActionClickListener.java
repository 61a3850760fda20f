package app.photo.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.f_2;

import app.editor.adapters.StickerCategoryAdapter;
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
 * Runs one of two click behaviours chosen by action. Target and context are cast to the types
 * that branch expects, so a mismatched pair throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object context;

    public ActionClickListener(int action, Object target, Object context) {
        this.action = action;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                StickerItem item = (StickerItem) target;
                StickerCategoryAdapter categoryAdapter = (StickerCategoryAdapter) this.context;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                // A null item counts as not premium, so the flag is still written as false.
                boolean isPro = item != null && item.locked;
                StickerFragment stickerFragment = categoryAdapter.stickerFragment;
                // Remember whether an ad has to be shown for the chosen item
                if (isPro) {
                    Context context = stickerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.requireContext()");
                    // The ad flag is stored before any sub-sticker loading starts; apply() commits
                    // the write asynchronously.
                    SharedPreferences.Editor edit = context.getSharedPreferences("App_Preferences", 0).edit();
                    edit.putBoolean("isLoadAd", true);
                    edit.apply();
                } else {
                    Context context2 = stickerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context.requireContext()");
                    SharedPreferences.Editor edit2 = context2.getSharedPreferences("App_Preferences", 0).edit();
                    edit2.putBoolean("isLoadAd", false);
                    edit2.apply();
                }
                // Loading starts only when both the item and its path are non-null, and it runs on
                // the background dispatcher.
                if (item != null) {
                    String str = item.folder;
                    if (str != null) {
                        stickerFragment.getClass();
                        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new SubStickerLoader(stickerFragment, str, null), 3);
                    }
                }
                break;
            // Any action other than 1 lands here and expects a BottomSheetDialog and an
            // EditingActivity.
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                EditingActivity editingActivity = (EditingActivity) this.context;
                int i = EditingActivity.RESULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(editingActivity, "this$0");
                // The dialog closes before the event is logged and the interstitial is shown.
                dialog.dismiss();
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again under the lock so that two racing clicks create only one
                        // instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Bundle bundle = f_2.c(firebaseAnalytics, "screen_name", "");
                firebaseAnalytics.logEvent("Interstitial_DC", bundle);
                InterstitialAds.showInterstitialAd(editingActivity, editingActivity, new FinishCallback(editingActivity));
                break;
        }
    }
}
