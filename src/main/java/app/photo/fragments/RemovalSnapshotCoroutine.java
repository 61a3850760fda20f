/*
 * Coroutine body that snapshots RemovalFragment's photoEditorView into a bitmap, pushes it onto
 * BitmapHistory and then pops the parent back stack. If the bitmap cannot be created or drawn, the
 * failure becomes a Result failure: nothing is pushed and the fragment stays on screen. invoke
 * runs a fresh instance from create, and the body runs straight through without suspending.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import app.catalog.BitmapHistory;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders photoEditorView into a new bitmap and pushes it onto BitmapHistory.bitmaps before the
 * parent fragment manager is called.
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.RemovalFragment$onViewCreated$4$1$1$1", f = "RemovalFragment.kt", l = {}, m = "invokeSuspend")
public final class RemovalSnapshotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ RemovalFragment fragment;

    public RemovalSnapshotCoroutine(RemovalFragment removalFragment, Continuation<? super RemovalSnapshotCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = removalFragment;
    }

    @Override // Function2.invoke
    public final Object invoke(Object scope, Object completion) {
        return ((RemovalSnapshotCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemovalSnapshotCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemovalFragment removalFragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(obj);
        Object result;
        try {
            View view = removalFragment.getViewBinding().photoEditorView;
            Intrinsics.checkNotNullExpressionValue(view, "viewBinding.photoEditorView");
            try {
                // The snapshot matches the view's current size. A view not yet laid out has width
                // or height 0, so createBitmap throws IllegalArgumentException, which the outer
                // handler catches.
                Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                result = snapshot;
                // draw renders the view and its children onto a canvas backed by snapshot, so
                // result already refers to the filled bitmap once this returns.
                view.draw(new Canvas(snapshot));
            } catch (OutOfMemoryError ignored) {
                // OutOfMemoryError is handled here before the outer Throwable handler sees it, and
                // it is recorded the same way as other failures.
                result = kotlin.ResultKt.createFailure(ignored);
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Only a result of type kotlin.Result.Failure skips the push; an exception while pushing is caught
        // and dropped.
        if (!(result instanceof kotlin.Result.Failure)) {
            Bitmap bitmap = (Bitmap) result;
            try {
                BitmapHistory.Companion.push(bitmap);
                // The back stack is popped only after push returns. If push throws, the handler
                // below skips the pop and the fragment stays.
                FragmentManager parentFragmentManager = removalFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@RemovalFragment.parentFragmentManager");
                parentFragmentManager.popBackStack();
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
