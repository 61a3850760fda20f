/*
 * Process-wide static state for the ad code: volatile on/off switches, two interstitial flags, the
 * two shared dispatchers and a launch helper around Kotlin's BuildersKt.launch. The fields are
 * volatile so that a write on one thread is seen by the UI thread without locking, but no
 * read-then-write sequence on them is atomic.
 */
package ads;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The ad switches read from Remote Config on the splash screen (SplashConfigCallback), the ad
 * state the ad code keeps, and the coroutine launch its callers use.
 */
public final class AdConfig {
    /** splash_app_open_ad: load an app open ad on the splash screen. */
    public static volatile boolean splashAppOpenAdEnabled;
    /** banner_remote_config_key: the bottom banners. */
    public static volatile boolean bannerEnabled;
    /** The 60 dp high priority banner of Banner.loadBanner. */
    public static volatile boolean highPriorityEnabled;
    /** reactBannerRemoteConfigKey: the 300x250 rectangle banner. */
    public static volatile boolean reactBannerEnabled;
    /** collapsableBanner_RCK: the collapsible adaptive banner. */
    public static volatile boolean collapsibleEnabled;
    /** native_remote_config_key: native ads. */
    public static volatile boolean nativeAdsEnabled;
    /** interstitial_RCK_oct31: interstitial ads. */
    public static volatile boolean adsEnabled;
    /** Off when resume_app_open_ad is on: no app open ad when the app comes back. */
    public static volatile boolean isAdsDisabled;
    public static volatile boolean interstitialLoading;
    public static volatile boolean interstitialShowing;

    /** The dispatchers the ad and screen jobs run on. */
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher MAIN = Dispatchers.getMain();

    /**
     * Private and empty, so the class holds only statics and is never instantiated.
     */
    private AdConfig() {
    }

    /** Kotlin's launch with its defaults: the given context (null for none) and a default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, so the job runs with the scope's own
        // context, such as the IO dispatcher of ClickRelay's scope; CoroutineStart.DEFAULT
        // schedules the block at once rather than lazily.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
