package app.photo.fragments;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

/**
 * Saves the current history bitmap through EditingMainFragment.saveBitmap.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.EditingMainFragment$onViewCreated$4$1$1$1$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class EditingApplyCoroutine extends cb.h_2 implements ib.p_2 {
   public final EditingMainFragment fragment;

   public EditingApplyCoroutine(EditingMainFragment editingMainFragment, ab.d_2<? super EditingApplyCoroutine> continuation) {
      super(2, (ab.d_2) continuation);
      this.fragment = editingMainFragment;
   }

   @Override
   public final Object l(Object scope, Object completion) {
      return ((EditingApplyCoroutine) (Object) this.o((sb.z_2) scope, (ab.d_2) completion)).q(xa.g_2.a);
   }

   @Override
   public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
      return (ab.d_2<xa.g_2>) (ab.d_2) new EditingApplyCoroutine(this.fragment, (ab.d_2) completion);
   }

   @Override
   public final Object q(Object result) {
      Object current;
      try {
         ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
         current = BitmapHistory.ops.currentBitmap();
      } catch (Throwable error) {
         current = f.a_2.m(error);
      }

      // The bitmap may be null here and is passed on as is.
      if (!(current instanceof xa.d_2.a_2)) {
         Bitmap bitmap = (Bitmap) current;
         EditingMainFragment fragment = this.fragment;
         Context context = fragment.getContext();
         // A fragment no longer attached has no context, and then nothing is saved.
         if (context != null) {
            EditingMainFragment.saveBitmap(fragment, bitmap, context);
         }
      }

      return xa.g_2.a;
   }

}
