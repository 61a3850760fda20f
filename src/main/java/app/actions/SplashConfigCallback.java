package app.actions;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.SplashActivity;

import ads.AppOpenLoadCallback;
import ads.BuildersKt;
import f.a_2;
import app.layout.f_2;
import ib.l_2;
import jb.h_2;
import jb.i_2;
import xa.g_2;

/**
 * Runs after the config task succeeds: copies flags into BuildersKt statics, then either loads the
 * splash app-open ad or posts f_2 to the UI thread.
 */
public final class SplashConfigCallback extends i_2 implements l_2 {
    public final SplashActivity activity;
    public SplashConfigCallback(SplashActivity splashActivity) {
        super(1);
        activity = splashActivity;
    }

    @Override
    public final Object g(Object obj) {
        Boolean bool = (Boolean) obj;
        // Each flag is read by key from the same instance that InitSdksTask fetched; the keys must
        // match the names defined on the config side.
        BuildersKt.splashAppOpenAdEnabled = a6.i_2.s().b("splash_app_open_ad");
        a6.i_2.s().b("resume_app_open_ad");
        BuildersKt.bannerEnabled = a6.i_2.s().b("banner_remote_config_key");
        a6.i_2.s().b("interstitial_remote_config_key");
        BuildersKt.nativeEnabled = a6.i_2.s().b("native_remote_config_key");
        BuildersKt.bannerEnabled = a6.i_2.s().b("banner_remote_config_key");
        BuildersKt.interstitialEnabled = a6.i_2.s().b("interstitial_RCK_oct31");
        BuildersKt.reactBannerEnabled = a6.i_2.s().b("reactBannerRemoteConfigKey");
        BuildersKt.collapsableBannerEnabled = a6.i_2.s().b("collapsableBanner_RCK");
        // splashAppOpenAdEnabled is assigned just above, so this branch follows the freshly read
        // value.
        if (BuildersKt.splashAppOpenAdEnabled) {
            // Load the app-open ad for the splash screen.
            h_2.e(activity, "context");
            try {
                AdRequest request = new AdRequest.Builder().build();
                h_2.d(request, "Builder().build()");
                String adUnitId = activity.getString(R.string.OpenApp);
                h_2.d(adUnitId, "context.getString(R.string.OpenApp)");
                Log.d("appOpenAd", "call app open");
                // AppOpenAd.load is asynchronous; the outcome arrives in AppOpenLoadCallback, so
                // this method returns before any ad is shown.
                AppOpenAd.load(activity, adUnitId, request, 1, new AppOpenLoadCallback(activity));
                g_2 unit = g_2.a;
            } catch (Throwable th) {
                a_2.m(th);
            }
        } else {
            // Without the splash ad, the next step is posted with runOnUiThread; a failure while
            // posting is caught and passed to a_2.m.
            int i = SplashActivity.RESET_VALUE;
            SplashActivity splashActivity = activity;
            splashActivity.getClass();
            try {
                splashActivity.runOnUiThread(new f_2(splashActivity, 22));
                g_2 unit = g_2.a;
            } catch (Throwable th) {
                a_2.m(th);
            }
        }
        return g_2.a;
    }
}
