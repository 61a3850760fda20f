/*
 * Decides whether and how to show banner ads in a host FrameLayout and its loading LinearLayout.
 * loadBanner checks connectivity, then either launches the HighPriorityBannerShow coroutine on
 * AdConfig.IO or hides and empties both views. showBannerUnlessSubscribed gates on a saved
 * subscription flag and on AdConfig.reactBannerEnabled before it launches ReactBannerShow. The
 * high-priority coroutine builds the AdView off the UI thread and posts a
 * HighPriorityBannerRunnable to attach and load it. That runnable's BannerFallbackListener calls
 * loadBanner again when a load fails.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.telvinia.photo.editor.beauty.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Banner {
    /**
     * This is the coroutine body that loadBanner launches. It holds the activity, context and both
     * views, so that create() can copy them into a new instance bound to each continuation.
     */
    @DebugMetadata(c = "com.telvinia.photo.ads.Banner$highPriority$1$1", f = "Banner.kt", l = {}, m = "invokeSuspend")
    static final class HighPriorityBannerShow extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Activity activity;
        private final Context context;
        private final LinearLayout loadingLayout;
        private final FrameLayout layout;

        HighPriorityBannerShow(Activity activity, Context context, FrameLayout layout, LinearLayout loadingLayout, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.context = context;
            this.layout = layout;
            this.loadingLayout = loadingLayout;
        }

        @Override  // kotlin.jvm.functions.Function2
        public Object invoke(Object scope, Object continuation) {
            // This is the coroutine entry point: create binds a fresh copy to the continuation,
            // and invokeSuspend runs the whole body in one pass because it has no suspension
            // points.
            return ((HighPriorityBannerShow) (Object) this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new HighPriorityBannerShow(this.activity, this.context, this.layout, this.loadingLayout, continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure; on a normal start the result
            // is Unit.
            ResultKt.throwOnFailure(result);
            Activity activity = this.activity;
            Context context = this.context;
            FrameLayout layout = this.layout;
            LinearLayout loadingLayout = this.loadingLayout;
            try {
                // A finishing activity gets no ad, and its views are left as they are.
                if(!activity.isFinishing()) {
                    MobileAds.initialize(context, new InitListener());
                    AdView adView = new AdView(context);
                    // 1 is View.LAYER_TYPE_SOFTWARE. On the next line, -1 is AdSize.FULL_WIDTH,
                    // which gives a full-width banner 60 dp tall.
                    adView.setLayerType(1, null);
                    adView.setAdSize(new AdSize(-1, 60));
                    adView.setAdUnitId(context.getString(R.string.banner_adsmob_ad_id));
                    AdRequest request = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                    // Adding the view to the layout and starting the load both happen on the UI
                    // thread in HighPriorityBannerRunnable.
                    activity.runOnUiThread(new HighPriorityBannerRunnable(activity, context, layout, loadingLayout, request, adView));
                }
            }
            catch(Throwable throwable) {
                // Any throwable is wrapped and dropped, and the coroutine still completes with
                // Unit.
                ResultKt.createFailure(throwable);
            }
            return Unit.INSTANCE;
        }
    }

    public static final void loadBanner(Context context, FrameLayout layout, Activity activity, LinearLayout loading) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(loading, "loading");
        // This stays false when the service is missing, there is no active network, or the lookup
        // throws; the method then returns without touching the views.
        boolean connected = false;
        Throwable failure;
        // Online means a cellular, Wi-Fi or Ethernet transport on the active network
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if(connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if(networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3))) {
                    connected = true;
                }
            }
        }
        catch(Throwable throwable) {
            try {
                ResultKt.createFailure(throwable);
            }
            catch(Throwable nested) {
                ResultKt.createFailure(nested);
                return;
            }
        }
        try {
            if(!connected) {
                return;
            }
            // Example: online with highPriorityEnabled true launches the coroutine and returns.
            // Online with it false hides and empties both views. Offline returns at once and
            // leaves the views as they are.
            if(AdConfig.highPriorityEnabled) {
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new HighPriorityBannerShow(activity, context, layout, loading, null), 3);
                return;
            }
            // 8 is View.GONE, so the hidden views take no space; removeAllViews also drops any
            // banner added earlier.
            loading.setVisibility(8);
            loading.removeAllViews();
            layout.setVisibility(8);
            layout.removeAllViews();
            return;
        }
        catch(Throwable throwable) {
            failure = throwable;
        }
        // A throwable from the launch or from the view calls is wrapped and dropped here.
        ResultKt.createFailure(failure);
    }

    public static final void showBannerUnlessSubscribed(Context context, FrameLayout layout, Activity activity, LinearLayout loading) {
        // This callback ignores whether the rectangle banner loaded.
        IgnoreBooleanResult callback = IgnoreBooleanResult.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The subscription flag reads false when absent. If it is true, or the react banner is
        // disabled, both views are hidden and emptied instead of loading an ad.
        if(context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", 0).getBoolean("SUBSCRIPTION_PLAN_VALUE", false) || !AdConfig.reactBannerEnabled) {
            layout.setVisibility(8);
            loading.setVisibility(8);
            layout.removeAllViews();
            loading.removeAllViews();
            return;
        }
        // The coroutine does all the ad setup, so this method returns immediately.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new ReactBannerShow(activity, context, layout, callback, loading, null), 3);
    }
}
