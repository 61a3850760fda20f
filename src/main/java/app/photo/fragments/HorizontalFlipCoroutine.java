package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

/**
 * Horizontal flip of the current history bitmap. The result is pushed to BitmapHistory before the
 * fragment is updated.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.EditingMainFragment$horizontalFlipImage$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class HorizontalFlipCoroutine extends cb.h_2 implements ib.p_2 {
   public final EditingMainFragment fragment;

   public HorizontalFlipCoroutine(EditingMainFragment editingMainFragment, ab.d_2<? super HorizontalFlipCoroutine> continuation) {
      super(2, (ab.d_2) continuation);
      this.fragment = editingMainFragment;
   }

   @Override
   public final Object l(Object scope, Object completion) {
      return ((HorizontalFlipCoroutine) (Object) this.o((sb.z_2) scope, (ab.d_2) completion)).q(xa.g_2.a);
   }

   @Override
   public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
      return (ab.d_2<xa.g_2>) (ab.d_2) new HorizontalFlipCoroutine(this.fragment, (ab.d_2) completion);
   }

   @Override
   public final Object q(Object result) {
      Fragment fragment = this.fragment;

      // Any failure, including one from currentBitmap, is passed to f.a_2.m, and the coroutine
      // still returns normally.
      try {
         ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
         Bitmap bitmap = BitmapHistory.ops.currentBitmap();
         // Mirror the image along the vertical axis.
         Matrix matrix = new Matrix();
         // With a -1 x scale, createBitmap shifts the result back to positive coordinates, so the
         // output keeps the source width and height.
         matrix.preScale(-1.0F, 1.0F);
         Bitmap flippedBitmap;
         if (bitmap != null) {
            flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
         } else {
            flippedBitmap = null;
         }

         // This runs even when the source was null or no activity is attached, so the history
         // changes whether or not the view is updated.
         BitmapHistory.ops.push(flippedBitmap);
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new g.s_2(24, fragment, flippedBitmap));
            xa.g_2 unit = xa.g_2.a;
         }
      } catch (Throwable error) {
         f.a_2.m(error);
      }

      return xa.g_2.a;
   }

}
