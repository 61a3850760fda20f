package com.telvinia.photo.views;

import coroutines.ContinuationHandle;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.BitmapHistory;
import fragments.EditingMainFragment;

import com.telvinia.photo.editor.beauty.R;

import suspending.DebugInfo;
import suspending.SuspendBlock;

import results.ResultUtil;

import functions.BinaryFunction;

import core.UnitValue;

/** Coroutine that shows a freshly loaded bitmap in the editor. */
@DebugInfo(c = "com.telvinia.photo.views.EditingActivity$onCreate$2$1$1$onResourceReady$1", f = "EditingActivity.kt", l = {}, m = "invokeSuspend")
public final class BitmapResultCoroutine extends SuspendBlock implements BinaryFunction {
    public final Bitmap bitmap;
    public final EditingActivity activity;

    public BitmapResultCoroutine(Bitmap bitmap2, EditingActivity editingActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = editingActivity;
        this.bitmap = bitmap2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh copy and runs it, so no state is shared between invocations.
        return ((BitmapResultCoroutine) (Object) create(coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new BitmapResultCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with carries a failure.
        ResultUtil.throwOnFailure(obj);
        EditingActivity editingActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        try {
            // Assigned even when null, so a null result clears the previous bitmap.
            editingActivity.currentBitmap = bitmap;
            if (bitmap != null) {
                // Size in MiB: a 4000x3000 ARGB_8888 bitmap is 48,000,000 bytes, which is about
                // 45.8.
                editingActivity.downscaleBitmap(bitmap.getByteCount() / 1024.0 / 1024.0, bitmap);
                // Reads the field rather than the local, so history gets whatever downscaleBitmap
                // left in currentBitmap.
                BitmapHistory.Companion.add(editingActivity.currentBitmap);
                EditingMainFragment editingMainFragment = new EditingMainFragment();
                FragmentManager supportFragmentManager = editingActivity.getSupportFragmentManager();
                // Throws NullPointerException if there is no fragment manager.
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Tagged "main" so the fragment can be looked up later.
                transaction.replace(R.id.container, editingMainFragment, "main");
                new Integer(transaction.commit());
            }
            return UnitValue.INSTANCE;
        } catch (Throwable t) {
            ResultUtil.createFailure(t);
            return UnitValue.INSTANCE;
        }
    }
}
