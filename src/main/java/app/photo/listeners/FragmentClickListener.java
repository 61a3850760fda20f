/*
 * Dispatches a click to one of fifteen handlers by action code, and each handler casts owner to
 * the fragment or activity that code expects, so a mismatched pair throws ClassCastException on
 * click. Four handlers pop the owner's parent back stack. Three log an interstitial analytics
 * event and ask InterstitialAds to show an ad with a callback bound to the owner. Three hand a job
 * to AdConfig.launch on a scope built on the IO dispatcher, and the rest change the owner's views
 * or layers directly. All the ad handlers share the lazily created AnalyticsHolder.analytics
 * instance.
 */
package app.photo.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.activity.AnalyticsParams;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.AdConfig;
import ads.InterstitialAds;
import app.analytics.AnalyticsHolder;
import app.beauty.BlushFragment;
import app.beauty.WhiteFragment;
import app.ui.clicks.ClickRouter;
import app.photo.fragments.AdjustFragment;
import app.photo.fragments.BitmapReadyCallback;
import app.photo.fragments.BodyFragment;
import app.photo.fragments.Callback;
import app.photo.fragments.CustomCropFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.FiltersFragment;
import app.photo.fragments.FitFragment;
import app.photo.fragments.GlitchFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.TextFragment;
import app.models.LayerItem;
import app.ui.overlays.TextOverlay;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.views.CreationActivity;
import com.telvinia.photo.views.EditingActivity;
import com.telvinia.photo.views.FinishOnResult;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Typed per action code; every handler and the default branch pass it to
     * checkNotNullParameter, so a null owner always throws on click.
     */
    public final Object owner;
    public final int action;

    /**
     * The argument order is owner then action, the reverse of ActionClickListener's action,
     * target, owner.
     */
    public FragmentClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {

            case 15:
                showCreationInterstitial(v);
                break;
            case 14:
                onWhiteBack(v);
                break;
            case 13:
                onBlushBack(v);
                break;
            case 12:
                alignTextLeft(v);
                break;
            case 11:
                toggleStickerLayout(v);
                break;
            case 10:
                startRemovalJob(v);
                break;
            case 9:
                onNeonBack(v);
                break;
            case 8:
                bindLightEffectClick(v);
                break;
            case 7:
                onGlitchBack(v);
                break;
            case 6:
                selectWhiteBackground(v);
                break;
            case 5:
                startFiltersPreview(v);
                break;
            case 4:
                showDripInterstitial(v);
                break;
            case 3:
                showCropInterstitial(v);
                break;
            case 2:
                requestBodyBitmap(v);
                break;
            case 1:
                startAdjustExport(v);
                break;
            // Any number outside 1 to 15 treats owner as a BottomSheetDialog and only dismisses
            // it.
            default:

                // Unlike the numbered cases, this branch expects a dialog rather than a screen,
                // and it logs nothing.
                BottomSheetDialog dialog = (BottomSheetDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }

    private void showCreationInterstitial(View view) {
        // The cast happens before the not-null check, so a wrong type fails with
        // ClassCastException and a null fails with the check's exception.
        CreationActivity creationActivity = (CreationActivity) this.owner;
        Intrinsics.checkNotNullParameter(creationActivity, "this$0");
        // Analytics are created on first use. The event is logged before the interstitial is
        // requested.
        // Lazily create the shared analytics instance
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                // Checked again inside the lock so concurrent first clicks still create only one
                // instance.
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getApplicationContext();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        Bundle bundle = AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
        firebaseAnalytics.logEvent("Interstitial_CA", bundle);
        // The event is logged even if no ad ends up being shown, since logging does not wait on
        // the ad request.
        InterstitialAds.showInterstitialAd(creationActivity, creationActivity, new FinishOnResult(creationActivity));
    }

    private void onWhiteBack(View view) {
        WhiteFragment fragment = (WhiteFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getParentFragmentManager throws if the fragment is no longer attached, and popBackStack
        // only queues the pop, so the fragment is still shown when this method returns.
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this@WhiteFragment.parentFragmentManager");
        // With an empty back stack the pop does nothing and the screen stays.
        fragmentManager.popBackStack();
    }

    private void onBlushBack(View view) {
        BlushFragment fragment = (BlushFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same pattern as onWhiteBack, but with no try block, so an exception here reaches the
        // click dispatcher.
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this@LipEditorFragment.parentFragmentManager");
        fragmentManager.popBackStack();
    }

    private void alignTextLeft(View view) {
        TextFragment fragment = (TextFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList<LayerItem> arrayList = fragment.items;
        // Applies to the most recently added layer
        if (arrayList.size() > 0) {
            // The last index is size minus one; with three layers the overlay at index 2 is
            // aligned, and a layer whose overlay is null is skipped.
            TextOverlay textOverlay = arrayList.get(arrayList.size() - 1).overlay;
            if (textOverlay != null) {
                textOverlay.setAlignment("LEFT");
            }
        }
    }

    private void toggleStickerLayout(View view) {
        StickerFragment fragment = (StickerFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden panel is shown and a shown one is
        // hidden. A panel that is View.INVISIBLE (4) matches neither test and the click does
        // nothing.
        if (fragment.getBinding().subFeatureView.getVisibility() == 8) {
            fragment.showBottomLayout();
        } else if (fragment.getBinding().subFeatureView.getVisibility() == 0) {
            fragment.hideBottomLayout();
        }
    }

    private void startRemovalJob(View view) {
        RemovalFragment fragment = (RemovalFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The lambda builds a new BackgroundResetJob for each run and passes the coroutine
        // continuation through, so no job object is shared between clicks.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, (scope, continuation) -> new RemovalFragment.BackgroundResetJob(fragment).run((Continuation) continuation), 3);
    }

    private void onNeonBack(View view) {
        NeonFragment fragment = (NeonFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike onWhiteBack and onGlitchBack, the pop is wrapped so that any throwable, such as a
        // detached fragment, is caught.
        try {
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "this@NeonFragment.parentFragmentManager");
            fragmentManager.popBackStack();
        } catch (Throwable th) {
            // The failure value is built and dropped, so the exception goes no further and the
            // click simply has no effect.
            ResultKt.createFailure(th);
        }
    }

    private void bindLightEffectClick(View view) {
        LightEffectFragment fragment = (LightEffectFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getViewBinding is called on each click, so the delete button is looked up from the
        // binding current at the time of the tap.
        CustomImageView customImageView = fragment.getViewBinding().delete;
        // This click already removes the newest effect; the ClickRouter with action 7 then stays
        // on the delete button for the taps that follow.
        customImageView.setOnClickListener(new ClickRouter(fragment, 7));
        // A fresh router handles this tap; it is a separate object from the one just installed on
        // the delete button.
        new ClickRouter(fragment, 7).onClick(view);
    }

    private void onGlitchBack(View view) {
        GlitchFragment glitchFragment = (GlitchFragment) this.owner;
        Intrinsics.checkNotNullParameter(glitchFragment, "this$0");
        FragmentManager fragmentManager = glitchFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.parentFragmentManager");
        fragmentManager.popBackStack();
    }

    private void selectWhiteBackground(View view) {
        FitFragment fitFragment = (FitFragment) this.owner;
        Intrinsics.checkNotNullParameter(fitFragment, "this$0");
        // The option is switched to "r2" and the border slider replaces the colour list. White is
        // stored in plainColor before it is applied, so both hold the same value.
        fitFragment.selectedOption = "r2";
        // 8 is View.GONE and 0 is View.VISIBLE: the colour list is hidden and the seekbar is
        // shown.
        fitFragment.getViewBinding().fitColorRecycler.setVisibility(8);
        fitFragment.getViewBinding().seekbar.setVisibility(0);
        fitFragment.plainColor = "#FFFFFF";
        fitFragment.selectPlainColor("#FFFFFF");
    }

    private void startFiltersPreview(View view) {
        FiltersFragment filtersFragment = (FiltersFragment) this.owner;
        Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
        // Each click starts a new FiltersPreviewCoroutine; nothing here cancels or waits for one
        // already running, so repeated taps can overlap.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new FiltersFragment.FiltersPreviewCoroutine(filtersFragment, null), 3);
    }

    private void showDripInterstitial(View view) {
        DripFragment dripFragment = (DripFragment) this.owner;
        Intrinsics.checkNotNullParameter(dripFragment, "this$0");
        // getActivity is null once the fragment is detached; the whole handler is then skipped, so
        // no event is logged and no ad is requested.
        FragmentActivity activity = dripFragment.getActivity();
        if (activity != null) {
            // Lazily create the shared analytics instance
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            Bundle bundle = AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
            firebaseAnalytics.logEvent("Interstitial_DF", bundle);
            // The activity is passed in both of the first two positions, and the Callback ties the
            // result back to this drip fragment.
            InterstitialAds.showInterstitialAd(activity, activity, new Callback(dripFragment));
        }
    }

    private void showCropInterstitial(View view) {
        CustomCropFragment customCropFragment = (CustomCropFragment) this.owner;
        Intrinsics.checkNotNullParameter(customCropFragment, "this$0");
        FragmentActivity activity = customCropFragment.getActivity();
        // Same null-activity guard as the drip handler: a detached crop fragment logs nothing and
        // shows nothing.
        if (activity != null) {
            // Lazily create the shared analytics instance
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            Bundle bundle = AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
            firebaseAnalytics.logEvent("Interstitial_CCF", bundle);
            // Identical in shape to the drip handler, differing only in the event name and the
            // CropFlagHandler bound to the crop fragment.
            InterstitialAds.showInterstitialAd(activity, activity, new CustomCropFragment.CropFlagHandler(customCropFragment));
        }
    }

    private void requestBodyBitmap(View view) {
        BodyFragment bodyFragment = (BodyFragment) this.owner;
        Intrinsics.checkNotNullParameter(bodyFragment, "this$0");
        try {
            FragmentActivity activity = bodyFragment.getActivity();
            // A detached fragment skips the load; otherwise the BitmapReadyCallback receives both
            // the activity and this fragment.
            if (activity != null) {
                bodyFragment.getBinding().photoEditorView.loadBitmap(activity, new BitmapReadyCallback(activity, bodyFragment));
            }
        } catch (Throwable th) {
            // Errors from the binding or from loadBitmap are caught and dropped here, so a failed
            // load leaves the screen unchanged.
            ResultKt.createFailure(th);
        }
    }

    private void startAdjustExport(View view) {
        AdjustFragment adjustFragment = (AdjustFragment) this.owner;
        Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
        // Like startFiltersPreview, each click starts a new AdjustExportCoroutine with no guard
        // against one already in progress.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new AdjustFragment.AdjustExportCoroutine(adjustFragment, null), 3);
    }
}
