/*
 * Receives the result of the AppOpenAd.load request started by AppOpenAdManager.loadAd and records
 * it in the manager's fields.
 */
package com.telvinia.photo;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication.AppOpenAdManager manager;

    public OpenAdLoadCallback(MyApplication.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override // com.telvinia.photo.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure only the loading flag is cleared, so the next loadAd call can retry.
        this.manager.isLoading = false;
        Log.d("MyApplication", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override // com.telvinia.photo.AdLoadCallback
    public final void onAdLoaded(AppOpenAd ad) {
        MyApplication.AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = ad;
        appOpenAdManager.isLoading = false;
        // Setting loadTime starts the freshness window that isAdAvailable checks.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("MyApplication", "onAdLoaded.");
    }
}
