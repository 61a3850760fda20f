/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor stores a target object
 * and an integer kind, and run switches on kind, casts target to the matching type and acts on it.
 * The jobs include shutting down an executor, showing error toasts, opening the share screen after
 * a save, showing an interstitial ad, placing a sticker, sizing an image frame and, for any other
 * kind, scheduling a splash timer. Each kind must be paired with a target of the right type, or
 * the cast throws ClassCastException. Kinds 15 and 16 lazily create the shared FirebaseAnalytics
 * instance held in AnalyticsHolder.
 */
package app.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;

import app.analytics.AnalyticsHolder;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.fragments.EditingMainFragment;
import com.telvinia.photo.square.SquareView;
import com.telvinia.photo.views.ShareActivity;
import com.telvinia.photo.views.SplashActivity;

import java.util.Timer;
import java.util.concurrent.ExecutorService;

import app.photo.fragments.FiltersFragment.FiltersExportCoroutine.FiltersDelayedPopHandler;
import app.photo.fragments.FiltersFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.DripFragment;
import app.photo.fragments.TextFragment;
import app.sticker.MaskedBitmapSticker;

import app.actions.SplashTimerTask;

import android.os.Build;
import android.os.LocaleList;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values not listed there fall through to the splash-timer default.
     */
    public final int kind;
    /**
     * The runtime type of this object must match kind; run casts it without checking.
     */
    public final Object target;
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void run() {
        switch (kind) {
            case 6: {
                ExecutorService executorService = (ExecutorService) target;
                // shutdown lets already queued tasks finish but rejects new ones, and it returns
                // without waiting for them.
                executorService.shutdown();
                break;
            }
            case 8:
                // Nothing to do for this kind.
                break;
            case 10:
                // This kind always fails.
                throw new NullPointerException();
            case 14: {
                DripFragment fragment = (DripFragment)target;
                // Attaches the fragment's existing style adapter to the style list.
                fragment.getBinding().recyclerViewStyle.setAdapter(fragment.styleAdapter);
                break;
            }case 15: {
                EditingMainFragment fragment = (EditingMainFragment) target;
                Context context = fragment.getContext();
                // A detached fragment has no context, and then nothing is shown, logged or
                // started.
                if (context != null) {
                    Toast.makeText(context, "Image saved successfully!", Toast.LENGTH_LONG).show();
                    // The unlocked check skips the lock once the instance exists. The check inside
                    // the lock stops two threads that both saw null from each creating an
                    // instance.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
                    AnalyticsHolder.analytics.logEvent("Image_Saved", bundle);
                    Activity activity = fragment.getActivity();
                    // The action extra is forwarded to the share screen. It is null when there is
                    // no activity, no intent or no such extra.
                    String action = (activity != null && activity.getIntent() != null) ? activity.getIntent().getStringExtra("action") : null;
                    Intent shareIntent = new Intent(context, ShareActivity.class);
                    shareIntent.putExtra("action", action);
                    fragment.startActivity(shareIntent);
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        // The editing activity is finished after the share screen starts, so going
                        // back does not return to it.
                        activity2.finish();
                    }
                }
                break;
            }
            case 16: {
                FiltersFragment fragment = (FiltersFragment)target;
                FragmentActivity activity = fragment.getActivity();
                // Without an activity, neither the ad nor the analytics event is attempted.
                if (activity != null) {
                    InterstitialAds.showInterstitialAd(
                            activity,
                            activity,
                            new FiltersDelayedPopHandler(fragment)
                    );
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
                    AnalyticsHolder.analytics.logEvent("Interstitial_FF", bundle);
                    break;
                }
                break;
            }
            case 17:
                // Only a toast is shown here; unlike kind 18, the host activity stays open.
                if (((LightEffectFragment) target).getContext() != null) {
                    Toast.makeText(((LightEffectFragment) target).getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                }
                break;
            case 18: {
                NeonFragment fragment = (NeonFragment)target;
                Context context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // After the error toast, kind 18 also closes the host activity.
                        activity.finish();
                    }
                }
                break;
            }
            case 19: {
                RemovalFragment fragment = (RemovalFragment) target;
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 20: {
                SquareFragment fragment = (SquareFragment)target;
                var binding = fragment.getBinding();
                MaskedBitmapSticker effect = fragment.effect;
                SquareView squareView = binding.polishSplashView;
                // Applied right away once laid out, otherwise posted until the view is.
                if (squareView.isLaidOut()) {
                    squareView.placeSticker(effect, 1);
                } else {
                    // post queues the lambda on the view's UI thread, so the sticker is placed
                    // after pending layout has given the view its size.
                    squareView.post(() -> squareView.placeSticker(effect, 1));
                }
                break;
            }
            case 21: {
                TextFragment fragment = (TextFragment)target;
                Bitmap bitmap = fragment.bitmap;
                // The frame takes the bitmap's pixel size. For example, a 1080 by 720 bitmap gives
                // a 1080 by 720 frame, and with no bitmap both sides are 0.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
                // 17 equals Gravity.CENTER, which centers the frame both horizontally and
                // vertically.
                layoutParams.gravity = 17;
                // Margins are raw pixels, 10 on every side, not density-scaled.
                layoutParams.setMargins(10, 10, 10, 10);
                fragment.getViewBinding().frameLayout.setLayoutParams(layoutParams);
                fragment.getViewBinding().frameLayout.setPadding(0, 0, 0, 0);
                Context context = fragment.getContext();
                if (context != null) {
                    // Glide needs a context. Without one the frame is still resized, but no image
                    // is loaded into it.
                    Glide.with(context).load(fragment.bitmap).into(fragment.getViewBinding().Imageview);
                    break;
                }
                break;
            }
            default:
                // Every kind not matched above, including unknown values, is treated as a splash
                // job, so target must then be a SplashActivity.
                scheduleSplashTimer((SplashActivity) target);
                break;
        }
    }

    private void scheduleSplashTimer(SplashActivity splashActivity) {
        SplashActivity activity = splashActivity;
        Timer timer = new Timer();
        // SplashTimerTask runs once, 3000 ms later, on the Timer's own background thread rather
        // than the UI thread.
        timer.schedule(new SplashTimerTask(activity), 3000L);
    }
}
