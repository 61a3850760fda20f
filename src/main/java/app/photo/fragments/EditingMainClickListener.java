package app.photo.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import ads.InterstitialAds;
import app.catalog.BitmapHistory;
import app.databinding.EditingMainBinding;

/**
 * One listener class serves several buttons; action 0 steps forward in the bitmap history, and any
 * other value shows an interstitial.
 */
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
                int initialValue = EditingMainFragment.INITIAL_VALUE;
                EditingMainFragment fragment = this.fragment;
                ArrayList<Bitmap> history = BitmapHistory.bitmaps;
                Integer index = BitmapHistory.BitmapHistoryOps.getCurrentIndex();
                Integer nextIndex;
                if (index != null) {
                    nextIndex = index.intValue() + 1;
                } else {
                    nextIndex = null;
                }
                // A null index gives next 0. With index 1 and 3 entries, next is 2 < 3 and the
                // index becomes 2; with index 2 it stays at 2.
                int next = nextIndex != null ? nextIndex.intValue() : 0;
                ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                // Steps forward only while the next entry exists in the history.
                if (next < (bitmaps != null ? bitmaps.size() : 0) && (nextIndex != null ? nextIndex.intValue() : 0) >= 0) {
                    BitmapHistory.currentIndex = nextIndex;
                }
                // The image is refreshed even when the index did not move.
                EditingMainBinding binding = fragment.getViewBinding();
                Bitmap bitmap = BitmapHistory.BitmapHistoryOps.currentBitmap();
                binding.imageView.setImageBitmap(bitmap);
                return;
            }
            default: {
                EditingMainFragment fragment = this.fragment;
                int initialValue = EditingMainFragment.INITIAL_VALUE;
                // Only runs while attached to an activity; otherwise the click does nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FirebaseAnalytics analytics = b8.a_2.a;
                    // Lazily creates the shared analytics instance.
                    if (b8.a_2.a == null) {
                        // Checked again under the lock so two callers cannot both create the
                        // instance.
                        synchronized (b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                v7.e_2 firebaseApp = v7.e_2.b();
                                firebaseApp.a();
                                b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = b8.a_2.a;
                    Bundle params = androidx.activity.f_2.c(firebaseAnalytics, "screen_name", "");
                    firebaseAnalytics.a.zza("Interstitial_EMF", params);
                    // The activity is passed twice, and ResultCallback receives the fragment.
                    InterstitialAds.showInterstitialAd(activity, activity, new EditingMainFragment.ResultCallback(fragment));
                }
                return;
            }
        }
    }
}
