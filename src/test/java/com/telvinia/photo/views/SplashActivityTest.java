/*
 * Runs SplashActivity twice in one process. With remote config defaults enabling the splash app
 * open ad and native ads, a fresh install must reach LanguageActivity with the "firstTime" extra
 * and finish the splash. AdConfig must then hold true for both ad flags and false for adsEnabled.
 * With empty defaults, the second splash must reach DashBoardActivity instead. It also asserts
 * that something observes the process lifecycle once the app is created.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvinia.photo.StartSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdConfig;

/** The start, from the launcher to the first real screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void freshInstallGoesToLanguageThenLaterStartsToDashboard() throws Exception {
        StartSupport.freshApp();
        // MyApplication watches the process lifecycle (for its app open ads)
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        Map<String, Object> config = new HashMap<>();
        config.put("splash_app_open_ad", true);
        config.put("native_remote_config_key", true);
        // Set as defaults, so the splash sees these values without any fetch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);

        // the update check fails (no Play Store), the SDKs start, the app open ad gets no fill
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The limit is long because the way to the next screen passes through several asynchronous
        // steps.
        Intent next = StartSupport.nextStarted(30000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("firstTime", next.getStringExtra("value"));
        assertTrue(splash.get().isFinishing());
        assertTrue(AdConfig.splashAppOpenAdEnabled);
        assertTrue(AdConfig.nativeAdsEnabled);
        // adsEnabled stays false while the other two flags are true, so the flags are set
        // independently.
        assertFalse(AdConfig.adsEnabled);

        // later starts: no app open ad, the splash timer goes to the dashboard
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        // Same process and preferences as the first run; only the remote config defaults differ.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next = StartSupport.nextStarted(30000);
        assertNotNull(next);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
    }
}
