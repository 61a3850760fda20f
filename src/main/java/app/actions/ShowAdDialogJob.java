/*
 * Coroutine body that asks NativeAds to load a native ad into a given FrameLayout for a
 * DashBoardActivity. invoke builds a fresh instance through create and runs invokeSuspend at once;
 * the body never suspends. Whatever NativeAds.loadNativeAd throws is wrapped by createFailure and
 * discarded, so the coroutine completes with Unit and the caller sees no error.
 */
package app.actions;

import android.widget.FrameLayout;

import com.telvinia.photo.views.DashBoardActivity;

import ads.NativeAds;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.views.DashBoardActivity$showAdDialog$1", f = "DashBoardActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAdDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final DashBoardActivity activity;

    public final FrameLayout layout;

    public ShowAdDialogJob(DashBoardActivity dashBoardActivity, FrameLayout frameLayout, Continuation<? super ShowAdDialogJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = dashBoardActivity;
        this.layout = frameLayout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowAdDialogJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both the activity and the target layout are passed to the new instance, since
        // invokeSuspend reads them from its own fields.
        return (Continuation) new ShowAdDialogJob(this.activity, this.layout, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DashBoardActivity dashBoardActivity = this.activity;
        FrameLayout frameLayout = this.layout;
        try {
            // The activity is passed twice, once in each of the first two parameters, followed by
            // the layout and true.
            NativeAds.loadNativeAd(dashBoardActivity, dashBoardActivity, frameLayout, true);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
