/*
 * Draws the neon root layout into a new ARGB_8888 bitmap of its current size, pushes that bitmap
 * onto BitmapHistory and pops the fragment's back stack to leave the screen. invoke creates a
 * fresh instance through create and runs it at once with Unit, and the body never suspends.
 * ToggleHandler launches it on the IO dispatcher.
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
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.fragments.NeonFragment$onViewCreated$5$1$1$1", f = "NeonFragment.kt", l = {}, m = "invokeSuspend")
public final class NeonSnapshotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NeonFragment fragment;

   public NeonSnapshotCoroutine(NeonFragment neonFragment, Continuation<? super NeonSnapshotCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = neonFragment;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NeonSnapshotCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new NeonSnapshotCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      NeonFragment fragment = this.fragment;

      Object snapshot;
      try {
         View rootView = fragment.getViewBinding().relativeLayoutRootView;

         try {
            // A zero width or height makes createBitmap throw IllegalArgumentException, which the
            // outer catch turns into a failure, so nothing is pushed and the screen stays open.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            snapshot = bitmap;
            // The Canvas wraps the new bitmap, so draw paints the view and its children into it as
            // they are now.
            rootView.draw(new Canvas(bitmap));
         } catch (OutOfMemoryError error) {
            // Running out of memory does not count as a failure here: snapshot becomes null, null
            // is pushed, and the screen is still closed.
            snapshot = null;
         }
      } catch (Throwable error) {
         snapshot = kotlin.ResultKt.createFailure(error);
      }

      if (!(snapshot instanceof kotlin.Result.Failure)) {
         Bitmap bitmap = (Bitmap) snapshot;
         // The push sits outside the inner try, so a failure here leaves invokeSuspend without calling
         // parentFragmentManager.popBackStack().
         BitmapHistory.Companion.push(bitmap);

         try {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            parentFragmentManager.popBackStack();
         } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
         }
      }

      return kotlin.Unit.INSTANCE;
   }

}
