/*
 * Mirrors the current BitmapHistory image left to right inside a coroutine and pushes the result
 * as a new history entry. If the fragment still has an activity, it then posts a runnable to the
 * UI thread with the fragment and the flipped bitmap. invoke creates a new instance through create
 * and runs it directly with Unit. The body never suspends, so the whole flip runs on the thread
 * that invoked it.
 */
package app.photo.fragments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.fragment.app.Fragment;


import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

@DebugMetadata(c = "com.telvinia.photo.fragments.EditingMainFragment$horizontalFlipImage$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class HorizontalFlipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EditingMainFragment fragment;

   public HorizontalFlipCoroutine(EditingMainFragment editingMainFragment, Continuation<? super HorizontalFlipCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = editingMainFragment;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((HorizontalFlipCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new HorizontalFlipCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Fragment fragment = this.fragment;

      // Any failure, including one from currentBitmap, is passed to createFailure, and the coroutine
      // still returns normally.
      try {
         Bitmap bitmap = BitmapHistory.Companion.currentBitmap();
         // Mirror the image along the vertical axis.
         Matrix matrix = new Matrix();
         // A scale of -1 on x maps column x to width-1-x, so a 4-pixel row ABCD becomes DCBA and
         // the height is unchanged.
         matrix.preScale(-1.0F, 1.0F);
         Bitmap flippedBitmap;
         if (bitmap != null) {
            flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
         } else {
            flippedBitmap = null;
         }

         // The push happens before the UI runnable is posted, so history already holds the flipped
         // image when it runs; with a null current bitmap, null is pushed.
         BitmapHistory.Companion.push(flippedBitmap);
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new g.ShowFlippedBitmapRunnable(24, fragment, flippedBitmap));
         }
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

      return Unit.INSTANCE;
   }

}
