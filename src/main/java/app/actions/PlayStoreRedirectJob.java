/*
 * Coroutine body run from a SplashActivity that sends the user to this app's store listing and
 * then closes the splash screen. invoke gets a fresh instance from create and runs invokeSuspend
 * directly. There is no suspension point, so both launch attempts happen within that call. The
 * package name is read from the activity at run time, so the link names whichever package the code
 * is installed under.
 */
package app.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telvinia.photo.views.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that opens the Play Store listing for this app. Prefers
 * the market:// scheme and falls back to the web Play Store URL when
 * no app handles the market:// link.
 */
@DebugMetadata(c = "com.telvinia.photo.views.SplashActivity$moveToPlayStore$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayStoreRedirectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SplashActivity activity;

    public PlayStoreRedirectJob(SplashActivity activity, Continuation<? super PlayStoreRedirectJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlayStoreRedirectJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PlayStoreRedirectJob(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?…shActivity.packageName}\")");
        // The flags value is applied with addFlags, so it is OR-ed into the intent's existing
        // flags rather than replacing them.
        Intent intent = new Intent("android.intent.action.VIEW", uri).addFlags(1208483840);
        try {
            // finish sits inside the try after startActivity, so the splash screen closes on this
            // path only if the launch did not throw.
            splashActivity.startActivity(intent);
            splashActivity.finish();
        } catch (ActivityNotFoundException unused) {
            splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + splashActivity.getPackageName())));
            splashActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
