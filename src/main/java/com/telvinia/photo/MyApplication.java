/*
 * Shows an app open ad each time the process as a whole returns to the foreground. onCreate
 * registers the application for activity and process lifecycle events, starts the Mobile Ads SDK
 * and creates the single AppOpenAdManager. onActivityStarted tracks the current activity.
 * onMoveToForeground either shows a fresh cached ad on that activity or asks the manager to load
 * one. The load and show callbacks write back into the manager's public fields.
 */
package com.telvinia.photo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdConfig;
import ads.InitListener;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.SplashActivity;

import java.util.Date;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    /**
     * This stays null until the first activity starts, and while it is null onMoveToForeground
     * does nothing.
     */
    public Activity currentActivity;

    /**
     * This is an inner class so that loadAd can read currentActivity. OpenAdLoadCallback and
     * FullScreenCallback write its fields.
     */
    public final class AppOpenAdManager {
        public AppOpenAd ad;
        public boolean isLoading;
        public boolean isShowingAd;
        public long loadTime;

        // An ad is usable for four hours after it was loaded.
        public final boolean isAdAvailable() {
            if (this.ad != null) {
                // For example, an ad loaded at 10,000,000 ms and checked at 20,000,000 ms gives a
                // difference below 14,400,000, so it is still usable.
                if (new Date().getTime() - this.loadTime < 14400000) {
                    return true;
                }
            }
            return false;
        }

        public final void loadAd(Activity context) {
            Activity activity = MyApplication.this.currentActivity;
            // These guards block loads while the splash or SDK ad activity is current, while ads
            // are disabled, while a request is pending, or while a fresh ad is held.
            if ((activity instanceof SplashActivity) || (activity instanceof AdActivity) || AdConfig.isAdsDisabled || this.isLoading || isAdAvailable()) {
                return;
            }
            // This flag is set before the asynchronous load. OpenAdLoadCallback clears it on both
            // success and failure.
            this.isLoading = true;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            String string = MyApplication.this.getString(R.string.OpenApp);
            AppOpenAd.load(context, string, request, 1, new OpenAdLoadCallback(this));
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        // Starts that happen while an ad is on screen are skipped, so the activity under the ad
        // stays the host.
        if (appOpenAdManager.isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        MobileAds.initialize(this, new ads.InitListener(0));
        ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // ProcessLifecycleOwner sends ON_START once when the app as a whole comes forward, not
        // once for each activity.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity currentActivity = this.currentActivity;
        if (currentActivity != null) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            NoOpShowAdCallback callback = new NoOpShowAdCallback();
            if (appOpenAdManager.isShowingAd) {
                Log.d("MyApplication", "The app open ad is already showing.");
                return;
            }
            Activity activity = MyApplication.this.currentActivity;
            if ((activity instanceof SplashActivity) || (activity instanceof AdActivity) || AdConfig.isAdsDisabled) {
                return;
            }
            if (!appOpenAdManager.isAdAvailable()) {
                Log.d("MyApplication", "The app open ad is not ready yet.");
                // Nothing is shown this time. The ad that loads waits for the next foreground
                // event.
                appOpenAdManager.loadAd(currentActivity);
                return;
            }
            Log.d("MyApplication", "Will show ad.");

            AppOpenAd appOpenAd = appOpenAdManager.ad;
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(appOpenAdManager, callback, currentActivity));
            // This flag is set before show, so a repeated ON_START returns early and
            // onActivityStarted ignores activities started during the ad.
            appOpenAdManager.isShowingAd = true;
            AppOpenAd appOpenAd2 = appOpenAdManager.ad;
            appOpenAd2.show(currentActivity);
        }
    }
}
