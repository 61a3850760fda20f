/*
 * Coroutine body that showBannerUnlessSubscribed launches on AdConfig.IO to build a
 * medium-rectangle banner. If the activity is not finishing, it initializes Mobile Ads and creates
 * an AdView with the rectangle ad unit and a plain request. It posts a BannerLoadRunnable with the
 * layout, view and request to the UI thread, then attaches a ReactBannerListener that passes the
 * load outcome to callback. Errors during this setup are wrapped and dropped.
 */
package ads;

import android.app.Activity;
import android.content.Context;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.ads.Banner$showReactBanner$1", f = "Banner.kt", l = {}, m = "invokeSuspend")
public final class ReactBannerShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Function1<Boolean, Unit> callback;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;

    public ReactBannerShow(Activity activity, Context context, FrameLayout layout, Function1<? super Boolean, Unit> callback, LinearLayout loadingLayout, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.context = context;
        this.layout = layout;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.loadingLayout = loadingLayout;
    }

    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // create() copies the captured views and callback into a new instance for the
        // continuation; the body has no suspension points, so invokeSuspend runs it in one pass.
        return ((ReactBannerShow) (Object) this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReactBannerShow(this.activity, this.context, this.layout, this.callback, this.loadingLayout, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any ad work is done.
        ResultKt.throwOnFailure(result);
        Activity activity = this.activity;
        Context context = this.context;
        FrameLayout layout = this.layout;
        Function1<Boolean, Unit> callback = this.callback;
        LinearLayout loadingLayout = this.loadingLayout;
        try {
            // A finishing activity gets no banner, and callback is not invoked on this path.
            if(!activity.isFinishing()) {
                MobileAds.initialize(context, new InitListener());
                AdView adView = new AdView(context);
                // 1 is View.LAYER_TYPE_SOFTWARE; MEDIUM_RECTANGLE is the fixed 300 by 250 dp ad
                // size.
                adView.setLayerType(1, null);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(context.getString(R.string.react_banner_admob_ad_id));
                AdRequest request = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                activity.runOnUiThread(new ads.BannerLoadRunnable(layout, adView, request, 1));
                // The listener is set after the UI task is posted, and it invokes callback with
                // true or false when the load ends.
                adView.setAdListener(new ReactBannerListener(callback, activity, loadingLayout));
            }
        }
        catch(Throwable throwable) {
            // A throw here skips the callback entirely, so a caller waiting on it gets no answer.
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
