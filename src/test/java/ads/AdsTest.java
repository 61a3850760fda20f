/*
 * Checks ad behaviour end to end. With MobileAds.fillAds off, the language screen still leads to
 * the dashboard, its loading dialog closes, native frames stay empty and banners hide. With fill
 * on, the native and interstitial ads show and the flow continues. The app open ad on return to
 * the foreground is held back over the splash screen, loaded on the first return elsewhere and
 * shown on the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvinia.photo.MyApplication;
import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.LanguageActivity;
import com.telvinia.photo.views.SettingActivity;
import com.telvinia.photo.views.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The ads on their stand-in, with no fill (as here, offline) and with fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs after every test, because fillAds is static and would otherwise carry into the next
     * test in the same process.
     */
    @After
    public void noFill() {
        MobileAds.fillAds = false;
    }

    /**
     * Starts the language screen with the extra value set to firstTime, the flow whose done button
     * leads on to the dashboard.
     */
    private static LanguageActivity language(Application app) throws Exception {
        return StartSupport.start(new Intent(app, LanguageActivity.class).putExtra("value", "firstTime"));
    }

    @Test
    public void withNoFillFlowsGoOnBannersHideNativeFramesStayEmpty() throws Exception {
        Application app = StartSupport.freshApp();
        AdConfig.adsEnabled = true;
        AdConfig.nativeAdsEnabled = true;
        LanguageActivity activity = language(app);
        activity.findViewById(R.id.done).performClick();
        // The Intent returned by nextStarted must name the dashboard even though no interstitial
        // filled.
        Intent next = StartSupport.nextStarted(5000);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // the loading dialog was shown while the interstitial loaded, and closed on the no-fill
        assertTrue(ShadowDialog.getShownDialogs().contains(InterstitialAds.dialog));
        assertFalse(InterstitialAds.dialog.isShowing());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.NativeAds)).getChildCount());

        SettingActivity settings = StartSupport.start(new Intent(app, SettingActivity.class));
        View banner = settings.findViewById(R.id.adView);
        // The banner must reach GONE within the allowed span, and the loading view must be gone as
        // well.
        assertTrue(StartSupport.idleUntil(() -> banner.getVisibility() == View.GONE, 3000));
        assertEquals(View.GONE, settings.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void withFillTheInterstitialShowsAndGoesOnNativeAdShows() throws Exception {
        Application app = StartSupport.freshApp();
        MobileAds.fillAds = true;
        AdConfig.adsEnabled = true;
        AdConfig.nativeAdsEnabled = true;
        LanguageActivity activity = language(app);
        FrameLayout frame = activity.findViewById(R.id.NativeAds);
        // With fill on, the frame gets exactly one child, a NativeAdView, without any click.
        assertTrue(StartSupport.idleUntil(() -> frame.getChildCount() == 1, 3000));
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);

        activity.findViewById(R.id.done).performClick();
        Intent next = StartSupport.nextStarted(5000);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // Collects the messages logged under the tag AdsInformation, which show that the
        // interstitial was both shown and dismissed.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsInformation")) {
            events.add(item.msg);
        }
        assertTrue(events.contains("admob Interstitial onAdShowedFullScreenContent"));
        assertTrue(events.contains("admob Interstitial onAdDismissedFullScreenContent"));
        assertFalse(AdConfig.interstitialShowing);
    }

    @Test
    public void backInForegroundAHeldAppOpenAdShowsExceptOverSplash() throws Exception {
        MyApplication app = (MyApplication) StartSupport.freshApp();
        MobileAds.fillAds = true;
        // Remote Config turns the app open ad on return on
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("resume_app_open_ad", true));
        // The splash screen is the foreground activity for this first return.
        Robolectric.buildActivity(SplashActivity.class).setup();
        app.onMoveToForeground();
        // The condition never holds, so this only runs the looper for the whole 500 span, and its
        // result is ignored.
        StartSupport.idleUntil(() -> false, 500);
        assertFalse(AdConfig.isAdsDisabled);
        // Over the splash, the return neither shows nor loads an ad, and ads stay enabled.
        assertNull(app.appOpenAdManager.ad);

        Robolectric.buildActivity(DashBoardActivity.class).setup();
        // the first return finds no ad and loads one; the next shows it
        app.onMoveToForeground();
        assertTrue(StartSupport.idleUntil(() -> app.appOpenAdManager.ad != null, 3000));
        app.onMoveToForeground();
        // isShowingAd is already true right after the second return, so the show starts inside
        // onMoveToForeground.
        assertTrue(app.appOpenAdManager.isShowingAd);
        assertTrue(StartSupport.idleUntil(() -> !app.appOpenAdManager.isShowingAd, 3000));
        assertNotNull("the next ad is loaded after the shown one", app.appOpenAdManager.ad);
    }
}
