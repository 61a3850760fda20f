/*
 * Click handler for two FitFragment buttons. Kind 0 switches to option r1, hides the color list,
 * shows the slider and applies a fixed plain color. Any other kind logs an analytics event and
 * shows an interstitial ad, whose completion goes to ToggleCallback.
 */
package app.photo.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.InterstitialAds;
import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two FitFragment buttons share this listener. kind 0 picks the plain color option, and any
 * other value picks the ad branch.
 */
public final class FitClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FitFragment fragment;

    public /* synthetic */ FitClickListener(FitFragment fitFragment, int kind) {
        this.kind = kind;
        this.fragment = fitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FitFragment fitFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fitFragment, "this$0");
                // Must be set before any slider move, because ColorSliderListener reads
                // selectedOption on every change to pick the color to reapply.
                fitFragment.selectedOption = "r1";
                // 8 is View.GONE and 0 is View.VISIBLE, so the color list gives way to the slider.
                fitFragment.getViewBinding().fitColorRecycler.setVisibility(8);
                fitFragment.getViewBinding().seekbar.setVisibility(0);
                // Storing plainColor as well means r3 in ColorSliderListener no longer throws once
                // this button has run.
                fitFragment.plainColor = "#242550";
                fitFragment.selectPlainColor("#242550");
                return;
            default:
                FitFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is detached from its activity, no event is logged and no ad is
                // shown.
                if (activity != null) {
                    // Double-checked under the lock on AnalyticsHolder.lock, so racing threads create only one
                    // analytics instance.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
                    // analytics is non-null at this point, because the block above assigns it
                    // whenever it is missing.
                    AnalyticsHolder.analytics.logEvent("Interstitial_FitF", bundle);
                    // ToggleCallback gets the fragment, so whatever runs after the ad can act on
                    // this FitFragment.
                    InterstitialAds.showInterstitialAd(activity, activity, new ToggleCallback(fragment));
                    return;
                }
                return;
        }
    }
}
