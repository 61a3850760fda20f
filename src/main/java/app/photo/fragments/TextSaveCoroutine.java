package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

/**
 * Captures the text layout as a bitmap and pushes it to BitmapHistory before calling
 * parentFragmentManager.M().
 */
@cb.e_2(c = "com.telvinia.photo.fragments.TextFragment$saveAndMove$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextSaveCoroutine extends cb.h_2 implements ib.p_2 {
   public final TextFragment fragment;

   public TextSaveCoroutine(TextFragment textFragment, ab.d_2<? super TextSaveCoroutine> continuation) {
      super(2, (ab.d_2) continuation);
      this.fragment = textFragment;
   }

   @Override
   public final Object l(Object scope, Object completion) {
      return ((TextSaveCoroutine) (Object) this.o((sb.z_2) scope, (ab.d_2) completion)).q(xa.g_2.a);
   }

   @Override
   public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
      return (ab.d_2<xa.g_2>) (ab.d_2) new TextSaveCoroutine(this.fragment, (ab.d_2) completion);
   }

   @Override
   public final Object q(Object result) {
      TextFragment fragment = this.fragment;

      Object snapshot;
      try {
         View frameLayout = fragment.getViewBinding().frameLayout;

         try {
            // ARGB_8888 uses 4 bytes per pixel, so 1080x1920 needs about 8.3 MB. A zero width or
            // height, as in an unlaid-out view, throws and is caught by the outer catch.
            Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
            snapshot = bitmap;
            frameLayout.draw(new Canvas(bitmap));
         } catch (OutOfMemoryError error) {
            // The null result is not an xa.d_2.a_2, so a null bitmap is still pushed to history
            // below.
            snapshot = null;
         }
      } catch (Throwable error) {
         snapshot = f.a_2.m(error);
      }

      if (!(snapshot instanceof xa.d_2.a_2)) {
         Bitmap bitmap = (Bitmap) snapshot;
         try {
            ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
            BitmapHistory.ops.push(bitmap);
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
