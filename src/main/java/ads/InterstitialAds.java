/*
 * Shows a full-screen interstitial ad behind a loading dialog and reports the outcome through a
 * Boolean callback. The callback gets true at once, and no ad is requested, when ads are switched
 * off in AdConfig or a stored subscription flag is set. Otherwise a borderless, non-cancelable
 * dialog holding a banner and a loading view is built into the shared static dialog field. A
 * coroutine on a scope built from AdConfig.MAIN then starts the interstitial load and shows that
 * dialog. InterstitialLoadCallback later dismisses the same static dialog and passes the result on
 * to the callback.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvinia.photo.editor.beauty.R;

import com.telvinia.photo.editor.beauty.databinding.InterstitialDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;


public final class InterstitialAds {
    /**
     * Shared with InterstitialLoadCallback, which dismisses it once the load ends; each call to
     * showInterstitialAd replaces it with a new dialog.
     */
    public static Dialog dialog;

    /**
     * Callers receive true when the ad is skipped; the load callback sends false when the ad fails
     * to load or to show.
     */
    public static void showInterstitialAd(Context context, Activity activity, Function1<? super Boolean, Unit> function1) {
        Window window;
        Window window3;
        Window window4;
        DisplayMetrics displayMetrics;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AdConfig.adsEnabled) {
            function1.invoke(true);
            return;
        }
        // Reads a Boolean of the same name from a private preferences file; a missing value counts
        // as not subscribed.
        if (context.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", 0).getBoolean("SUBSCRIPTION_PLAN_VALUE", false)) {
            function1.invoke(true);
            return;
        }
        try {
            dialog = new Dialog(context);
            InterstitialDialogBinding binding = InterstitialDialogBinding.inflate(LayoutInflater.from(context));
            if (dialog != null && (window4 = dialog.getWindow()) != null) {
                // Feature 1 removes the title bar, and this request has to come before
                // setContentView below.
                window4.requestFeature(1);
            }
            if (dialog != null && (window3 = dialog.getWindow()) != null) {
                // A colour of 0 is fully transparent, so only the inflated layout is visible.
                window3.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            if (dialog != null) {
                dialog.setContentView(binding.getRoot());
            }
            Resources resources = context.getResources();
            // The dialog width is 90% of the screen width, truncated, so a 1080-pixel display
            // gives 972. The value is null when resources or metrics are missing, and the dialog
            // then keeps its default size.
            Integer valueOf = (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? null : (int) (displayMetrics.widthPixels * 0.9d);
            if (valueOf != null) {
                int intValue = valueOf.intValue();
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    // A height of -2 means wrap content.
                    window.setLayout(intValue, -2);
                }
            }
            FrameLayout adView = binding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
            LinearLayout loadingRoot = binding.loading.loadingRoot;
            Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loading.loadingRoot");
            Banner.showBannerUnlessSubscribed(context, adView, activity, loadingRoot);
        } catch (Throwable e2) {
            ResultKt.createFailure(e2);
        }
        // Requests the interstitial in a coroutine and shows the loading dialog while it loads.
        final class LoadInterstitialLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            LoadInterstitialLambda(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadInterstitialLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadInterstitialLambda(completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                    String string = context.getString(R.string.Interstitial);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.Interstitial)");
                    // The load runs asynchronously. Its result arrives in
                    // InterstitialLoadCallback, which is the only place function1 is invoked on
                    // this path.
                    InterstitialAd.load(context, string, adRequest, new InterstitialLoadCallback(function1, activity));
                    // The dialog is shown only for an activity that is not finishing, and only if
                    // it is not already visible. It goes up after the request is issued, so it
                    // covers the wait for the load.
                    if (!activity.isFinishing()) {
                        if (dialog != null && !dialog.isShowing()) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                } catch (Throwable e3) {
                    ResultKt.createFailure(e3);
                }
                return Unit.INSTANCE;
            }
        }
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.MAIN), null, new LoadInterstitialLambda(null), 3);
    }
}
