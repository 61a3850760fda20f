/*
 * Click listener on a TextFragment with two actions chosen by value. Value 0 shows an interstitial
 * ad through InterstitialAds, then lazily creates the shared FirebaseAnalytics instance and logs
 * an event. Any other value sets the newest text overlay's alignment to "CENTER". Both paths do
 * nothing when their precondition fails: no activity for the ad, and an empty list or null overlay
 * for alignment.
 */
package app.photo.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.ui.overlays.TextOverlay;
import app.analytics.AnalyticsHolder;
import app.models.LayerItem;
import kotlin.jvm.internal.Intrinsics;

public final class TextAlignClick implements View.OnClickListener {
	public final TextFragment textFragment;
	/**
	 * 0 selects the ad path; every other value, not only 1, selects centering.
	 */
	public final int value;

	public TextAlignClick(TextFragment fragment, int value) {
		this.value = value;
		this.textFragment = fragment;
	}

	private final void showInterstitial(View view) {
		TextFragment textFragment = this.textFragment;
		Intrinsics.checkNotNullParameter(textFragment, "this$0");
		FragmentActivity activity = textFragment.getActivity();
		// With no activity, neither the ad nor the analytics event happens.
		if (activity != null) {
			// The activity is passed in both argument slots, and a HideProgressAction bound to the
			// fragment is handed over as the callback.
			InterstitialAds.showInterstitialAd(activity, activity, new TextFragment.HideProgressAction(textFragment));
			// Lazily create the shared analytics instance
			if (AnalyticsHolder.analytics == null) {
				// The check is repeated inside the lock so that only the first of concurrent
				// callers creates the instance.
				synchronized (AnalyticsHolder.lock) {
					if (AnalyticsHolder.analytics == null) {
						FirebaseApp firebaseApp = FirebaseApp.getInstance();
						firebaseApp.getApplicationContext();
						AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
					}
				}
			}
			FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
			// The event carries screen_name with an empty string as its value.
			Bundle bundle = androidx.activity.AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
			firebaseAnalytics.logEvent("Interstitial_TF", bundle);
		}
	}

	private final void alignCenter(View view) {
		TextFragment textFragment = this.textFragment;
		Intrinsics.checkNotNullParameter(textFragment, "this$0");
		ArrayList arrayList = textFragment.items;
		if (arrayList.size() > 0) {
			// Only the last item in the list is aligned; earlier overlays keep their alignment.
			TextOverlay textOverlay = ((LayerItem) arrayList.get(arrayList.size() - 1)).overlay;
			if (textOverlay != null) {
				textOverlay.setAlignment("CENTER");
			}
		}
	}

	@Override
	public final void onClick(View view) {
		switch (this.value) {
			case 0:
				showInterstitial(view);
				return;
			default:
				alignCenter(view);
				return;
		}
	}
}
