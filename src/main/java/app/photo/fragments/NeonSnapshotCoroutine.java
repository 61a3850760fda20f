package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

/**
 * Captures relativeLayoutRootView, whose size applyPreviewBitmap set to the scaled photo, so the
 * saved image matches the preview size.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.NeonFragment$onViewCreated$5$1$1$1", f = "NeonFragment.kt", l = {}, m = "invokeSuspend")
public final class NeonSnapshotCoroutine extends cb.h_2 implements ib.p_2 {
   public final NeonFragment fragment;

   public NeonSnapshotCoroutine(NeonFragment neonFragment, ab.d_2<? super NeonSnapshotCoroutine> continuation) {
      super(2, (ab.d_2) continuation);
      this.fragment = neonFragment;
   }

   @Override
   public final Object l(Object scope, Object completion) {
      return ((NeonSnapshotCoroutine) (Object) this.o((sb.z_2) scope, (ab.d_2) completion)).q(xa.g_2.a);
   }

   @Override
   public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
      return (ab.d_2<xa.g_2>) (ab.d_2) new NeonSnapshotCoroutine(this.fragment, (ab.d_2) completion);
   }

   @Override
   public final Object q(Object result) {
      NeonFragment fragment = this.fragment;

      Object snapshot;
      try {
         View rootView = fragment.getViewBinding().relativeLayoutRootView;

         try {
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            snapshot = bitmap;
            rootView.draw(new Canvas(bitmap));
         } catch (OutOfMemoryError error) {
            // A null snapshot still passes the check below and is pushed to history as null.
            snapshot = null;
         }
      } catch (Throwable error) {
         snapshot = f.a_2.m(error);
      }

      if (!(snapshot instanceof xa.d_2.a_2)) {
         Bitmap bitmap = (Bitmap) snapshot;
         ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
         // The push sits outside the inner try, so a failure here leaves q without calling
         // parentFragmentManager.M().
         BitmapHistory.ops.push(bitmap);
         int initialIndex = NeonFragment.INITIAL_INDEX;

         try {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            parentFragmentManager.M();
            xa.g_2 unit = xa.g_2.a;
         } catch (Throwable error) {
            f.a_2.m(error);
         }
      }

      return xa.g_2.a;
   }

}
