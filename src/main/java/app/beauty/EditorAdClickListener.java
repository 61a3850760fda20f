/*
 * Serves two buttons of the eye editor by action code, reading and changing the owning
 * EyeEditorFragment's binding, mode and eyeView. The tool branch changes the UI state on the
 * calling thread before handing the image work to a background coroutine. The other branch passes
 * the fragment's SaveAndCloseAction to the interstitial call rather than running it itself.
 */
package app.beauty;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;

import app.analytics.AnalyticsHolder;
import com.telvinia.photo.editor.beauty.databinding.EditBinding;
import app.beauty.eye.EditorView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 enters mode 3, resets the slider and runs ModeThreeEffectJob on the IO dispatcher. Other
 * actions show an interstitial, passing SaveAndCloseAction, and log an analytics event.
 */
public final class EditorAdClickListener implements View.OnClickListener {
   public final int action;
   public final EyeEditorFragment owner;

   public EditorAdClickListener(EyeEditorFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
      case 0: {
         EyeEditorFragment owner = this.owner;
         owner.mode = 3;
         EditBinding binding = owner.getBinding();
         // Every entry into this tool starts the slider at 15, whatever value the previous tool
         // left.
         Float[] values = {15.0F};
         binding.seekBarSize.setValues(values);
         // 8 is View.GONE and 0 is View.VISIBLE; the slider is shown only if it was gone, so an
         // INVISIBLE slider stays hidden.
         if (owner.getBinding().seekBarSize.getVisibility() == 8) {
            owner.getBinding().seekBarSize.setVisibility(0);
         }
         owner.getBinding().recyclerViewTools.setVisibility(0);
         owner.getBinding().myRecyclerView.setVisibility(8);
         // The tools list slides up while the item list under it is hidden.
         owner.getBinding().recyclerViewTools.startAnimation(owner.slideUpAnimation);
         EditorView eyeView = owner.eyeView;
         // With no eye view yet the UI still switches to mode 3, but no effect job is started.
         if (eyeView != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeThreeEffectJob(eyeView, owner, null));
         }
         break;
      }
      default: {
         EyeEditorFragment owner = this.owner;
         FragmentActivity activity = owner.getActivity();
         // A detached fragment has no activity, so in that case neither the ad nor the analytics
         // event happens.
         if (activity != null) {
            InterstitialAds.showInterstitialAd(activity, activity, new EyeEditorFragment.SaveAndCloseAction(owner));
            if (AnalyticsHolder.analytics == null) {
               synchronized (AnalyticsHolder.lock) {
                  if (AnalyticsHolder.analytics == null) {
                     FirebaseApp app = FirebaseApp.getInstance();
                     AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                  }
               }
            }
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
            analytics.logEvent("Interstitial_EEF", bundle);
         }
         break;
      }
      }
   }
}
