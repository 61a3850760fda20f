/*
 * Runs as a coroutine body: invoke makes a fresh instance through create and executes it at once
 * with Unit, with no suspension points. The snapshot is an ARGB_8888 bitmap the size of the text
 * fragment's frameLayout, so it holds whatever that view draws at that moment. Any failure while
 * capturing, pushing or popping is wrapped by createFailure and dropped, and invokeSuspend then
 * returns Unit.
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

/**
 * Captures the text layout as a bitmap and pushes it to BitmapHistory before calling
 * parentFragmentManager.popBackStack().
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.TextFragment$saveAndMove$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TextFragment fragment;

   public TextSaveCoroutine(TextFragment textFragment, Continuation<? super TextSaveCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = textFragment;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TextSaveCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new TextSaveCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TextFragment fragment = this.fragment;

      Object snapshot;
      try {
         View frameLayout = fragment.getViewBinding().frameLayout;

         try {
            // A zero width or height, as before layout, makes createBitmap throw
            // IllegalArgumentException; the outer catch marks this as a failure and nothing is
            // pushed.
            Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
            snapshot = bitmap;
            frameLayout.draw(new Canvas(bitmap));
         } catch (OutOfMemoryError error) {
            // Taken as a failure like the outer catch, so nothing is pushed and the screen stays.
            snapshot = kotlin.ResultKt.createFailure(error);
         }
      } catch (Throwable error) {
         snapshot = kotlin.ResultKt.createFailure(error);
      }

      if (!(snapshot instanceof kotlin.Result.Failure)) {
         Bitmap bitmap = (Bitmap) snapshot;
         // Push and pop share one try: if the push throws, the screen stays open, while a failure
         // in popBackStack leaves the bitmap already in history.
         try {
            BitmapHistory.Companion.push(bitmap);
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            parentFragmentManager.popBackStack();
         } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
         }
      }

      return kotlin.Unit.INSTANCE;
   }

}
