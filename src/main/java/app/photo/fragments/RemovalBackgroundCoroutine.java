/*
 * Coroutine body for RemovalFragment that prepares background removal. It copies the input bitmap
 * into a mutable ARGB_8888 bitmap, registers a LayoutSizeListener on the frame layout, and posts a
 * DispatchRunnable to the UI thread. That runnable gets the copy, the fragment and the untouched
 * original. invoke runs a fresh instance built by create, and the body never suspends.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import app.tasks.DispatchRunnable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.telvinia.photo.fragments.RemovalFragment$removeBG$1", f = "RemovalFragment.kt", l = {}, m = "invokeSuspend")
public final class RemovalBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source bitmap; it must be non-null, or copy below throws NullPointerException.
    public final /* synthetic */ Bitmap bitmap;
    public final /* synthetic */ RemovalFragment fragment;

    public RemovalBackgroundCoroutine(Bitmap bitmap, RemovalFragment removalFragment, Continuation<? super RemovalBackgroundCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.fragment = removalFragment;
    }

    @Override // Function2.invoke
    public final Object invoke(Object scope, Object completion) {
        return ((RemovalBackgroundCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemovalBackgroundCoroutine(this.bitmap, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Passing true for isMutable yields a bitmap that can be drawn into, while this.bitmap is
        // handed on unchanged as the original.
        Bitmap bitmapCopy = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RemovalFragment removalFragment = this.fragment;
        Bitmap bitmap = this.bitmap;
        ViewTreeObserver viewTreeObserver = removalFragment.getViewBinding().frameLayout.getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewBinding.frameLayout.viewTreeObserver");
        // A new LayoutSizeListener is added each time this runs, and ViewTreeObserver calls every
        // registered listener on each layout pass until it is removed.
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutSizeListener(removalFragment));
        Activity activity = removalFragment.getActivity();
        if (activity != null) {
            // The listener is already registered before this check, so it stays in place even when
            // no activity is there to receive the post.
            activity.runOnUiThread(new DispatchRunnable(bitmapCopy, removalFragment, bitmap, 3));
        }
        return kotlin.Unit.INSTANCE;
    }
}
