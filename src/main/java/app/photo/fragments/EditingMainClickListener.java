/*
 * Handles clicks on the main editing screen, with the action code chosen at construction picking
 * the behaviour. Code 0 moves the shared BitmapHistory index one entry forward and shows whatever
 * bitmap is then current. Every other code logs an analytics event and asks InterstitialAds to
 * show an ad, passing a ResultCallback bound to the fragment. Both paths read static state in
 * BitmapHistory and AnalyticsHolder that other screens also change.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.analytics.AnalyticsHolder;
import app.catalog.BitmapHistory;
import androidx.core.os.BundleKt;
import com.google.firebase.FirebaseApp;
import com.telvinia.photo.editor.beauty.databinding.EditingMainBinding;
import com.telvinia.photo.fragments.EditingMainFragment;
import kotlin.Pair;

public final class EditingMainClickListener implements View.OnClickListener {
    public final int action;
    public final EditingMainFragment fragment;

    public EditingMainClickListener(EditingMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EditingMainFragment fragment = this.fragment;
                Integer index = BitmapHistory.currentIndex;
                Integer nextIndex;
                if (index != null) {
                    // Example: with currentIndex 2 and four bitmaps, nextIndex is 3, which passes
                    // the bounds check below and becomes the new index. With currentIndex 3 it
                    // would be 4, which fails the check, so the index stays at 3.
                    nextIndex = index.intValue() + 1;
                } else {
                    // A null index gives a null nextIndex, and next falls back to 0; if the
                    // history is non-empty, the assignment below then stores that null back into
                    // currentIndex.
                    nextIndex = null;
                }
                int next = nextIndex != null ? nextIndex.intValue() : 0;
                ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                // Steps forward only while the next entry exists in the history.
                if (next < (bitmaps != null ? bitmaps.size() : 0) && (nextIndex != null ? nextIndex.intValue() : 0) >= 0) {
                    BitmapHistory.currentIndex = nextIndex;
                }
                EditingMainBinding binding = fragment.getViewBinding();
                // The bitmap is shown again even when the index did not move, so a click at the
                // last entry just redraws the same image.
                Bitmap bitmap = BitmapHistory.Companion.currentBitmap();
                binding.imageView.setImageBitmap(bitmap);
                return;
            }
            default: {
                EditingMainFragment fragment = this.fragment;
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is detached and has no activity, nothing is logged and no ad
                // is requested.
                if (activity != null) {
                    // Lazily creates the shared analytics instance.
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
                    Bundle params = BundleKt.bundleOf(new Pair<>("screen_name", ""));
                    firebaseAnalytics.logEvent("Interstitial_EMF", params);
                    InterstitialAds.showInterstitialAd(activity, activity, new EditingMainFragment.ResultCallback(fragment));
                }
                return;
            }
        }
    }
}
