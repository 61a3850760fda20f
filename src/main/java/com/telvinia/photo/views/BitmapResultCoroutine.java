/*
 * A coroutine step that hands a loaded bitmap to the editing activity. It records the bitmap,
 * downscales it, pushes it onto the bitmap history and shows the main editing fragment, and it
 * closes the activity if any step throws. invoke builds a fresh instance through create and runs
 * it at once, so each invocation works on its own copy carrying the same bitmap and activity.
 */
package com.telvinia.photo.views;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

import com.telvinia.photo.editor.beauty.R;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Coroutine that shows a freshly loaded bitmap in the editor. */
@DebugMetadata(c = "com.telvinia.photo.views.EditingActivity$onCreate$2$1$1$onResourceReady$1", f = "EditingActivity.kt", l = {}, m = "invokeSuspend")
public final class BitmapResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final EditingActivity activity;

    public BitmapResultCoroutine(Bitmap bitmap, EditingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BitmapResultCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BitmapResultCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        EditingActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        try {
            // The field is set even when bitmap is null. In that case nothing else happens and the
            // coroutine simply completes.
            activity.currentBitmap = bitmap;
            if (bitmap != null) {
                // The size is passed in MiB. A 4000x3000 ARGB_8888 bitmap has 48,000,000 bytes,
                // which gives about 45.8.
                activity.downscaleBitmap(bitmap.getByteCount() / 1024.0 / 1024.0, bitmap);
                // This pushes currentBitmap as it stands after downscaleBitmap, not the local
                // bitmap.
                BitmapHistory.Companion.push(activity.currentBitmap);
                EditingMainFragment editingMainFragment = new EditingMainFragment();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // Throws NullPointerException here if no fragment manager is returned.
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Replaces whatever the container holds and tags the new fragment "main", so it
                // can be looked up by that tag.
                transaction.replace(R.id.container, editingMainFragment, "main");
                transaction.commit();
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            ResultKt.createFailure(t);
            // As when the image fails to load: the user is told and the editor closes.
            activity.runOnUiThread(new androidx.activity.UiCallbackRunnable(activity, 17));
            activity.finish();
            return Unit.INSTANCE;
        }
    }
}
