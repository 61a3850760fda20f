package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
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

/**
 * Builds a collapsible adaptive banner off the UI thread and hands it to BannerAttachRunnable to
 * attach and load. The width in dp is the host layout's width divided by the display density, or
 * the screen width when the layout is still 0 wide. The request carries the collapsible network
 * extra set to bottom. CollapsibleBannerListener relaunches this coroutine when a load fails and
 * the collapsible flag is on.
 */
@DebugMetadata(c = "com.telvinia.photo.ads.Banner$collapseBannerShow$1", f = "Banner.kt", l = {}, m = "invokeSuspend")
public final class CollapsibleBannerShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Context context;
    public final LinearLayout loadingLayout;
    public final FrameLayout layout;

    public CollapsibleBannerShow(Activity activity, Context context, FrameLayout layout, LinearLayout loadingLayout, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.context = context;
        this.layout = layout;
        this.loadingLayout = loadingLayout;
    }

    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // create() copies the captured activity, context and views into a new instance for the
        // continuation; the body has no suspension points, so invokeSuspend runs it in one pass.
        return ((CollapsibleBannerShow) (Object) this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollapsibleBannerShow(this.activity, this.context, this.layout, this.loadingLayout, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any ad work is done.
        ResultKt.throwOnFailure(result);
        Activity activity = this.activity;
        Context context = this.context;
        FrameLayout layout = this.layout;
        LinearLayout loadingLayout = this.loadingLayout;
        try {
            // Nothing is built for a finishing activity, and the views keep their current state.
            if(!activity.isFinishing()) {
                // Initialization runs without waiting, and the InitListener callback does nothing
                // with its result.
                MobileAds.initialize(context, new ads.InitListener(1));
                AdView adView = new AdView(context);
                // 1 is View.LAYER_TYPE_SOFTWARE.
                adView.setLayerType(1, null);
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // The width is in pixels and reads 0 until the layout has been measured.
                float layoutWidth = (float)layout.getWidth();
                // Falls back to the screen width while the container has no width yet
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, ((int)((layoutWidth == 0.0f ? displayMetrics.widthPixels : layoutWidth) / density)));
                Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026dSize(mActivity, adWidth)");
                adView.setAdSize(adSize);
                adView.setAdUnitId(context.getString(R.string.collapsible_banner));
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                // The collapsible key with the value bottom goes to the AdMob adapter as network
                // extras, which requests a collapsible banner anchored at the bottom.
                extras.putString("collapsible", "bottom");
                AdRequest request = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder()\n              \u2026                 .build()");
                // Adding the view, loading it and setting its CollapsibleBannerListener all happen
                // on the UI thread.
                activity.runOnUiThread(new BannerAttachRunnable(activity, context, layout, loadingLayout, request, adView));
            }
        }
        catch(Throwable throwable) {
            // Throwables are wrapped and dropped; no views change and no retry is scheduled from
            // here.
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
