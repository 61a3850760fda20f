/*
 * Resets the shared AppOpenAdManager state when an app open ad leaves the screen, and starts
 * loading the next ad. A dismissal and a failed show take the same path: clear the held ad, clear
 * the showing flag, notify the completion listener, then call loadAd. A successful show only logs.
 */
package com.telvinia.photo;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.OnShowAdCompleteListener listener;
    public final Activity activity;

    public FullScreenCallback(MyApplication.AppOpenAdManager manager, NoOpShowAdCallback l, Activity activity) {
        this.manager = manager;
        this.listener = l;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        MyApplication.AppOpenAdManager appOpenAdManager = this.manager;
        // The ad must be cleared before loadAd is called, because loadAd returns early while
        // isAdAvailable is true, and a used ad would block the reload.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("MyApplication", "onAdDismissedFullScreenContent.");
        this.listener.onShowAdComplete();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MyApplication.AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.listener.onShowAdComplete();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("MyApplication", "onAdShowedFullScreenContent.");
    }
}
