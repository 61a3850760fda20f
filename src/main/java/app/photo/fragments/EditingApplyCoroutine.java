/*
 * Reads the current bitmap from BitmapHistory inside a coroutine and passes it, with the
 * fragment's context, to EditingMainFragment.saveBitmap. invoke builds a fresh instance through
 * create and runs invokeSuspend on it at once with Unit, so each launch runs its own copy that
 * shares only the fragment reference. The body has no suspension points. An error thrown by
 * currentBitmap becomes a Result.Failure and the save is skipped, while an exception from
 * saveBitmap itself is not caught here.
 */
package app.photo.fragments;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;


import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

@DebugMetadata(c = "com.telvinia.photo.fragments.EditingMainFragment$onViewCreated$4$1$1$1$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class EditingApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EditingMainFragment fragment;

   public EditingApplyCoroutine(EditingMainFragment editingMainFragment, Continuation<? super EditingApplyCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = editingMainFragment;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((EditingApplyCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new EditingApplyCoroutine(this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object current;
      try {
         current = BitmapHistory.Companion.currentBitmap();
      } catch (Throwable error) {
         current = ResultKt.createFailure(error);
      }

      if (!(current instanceof Result.Failure)) {
         Bitmap bitmap = (Bitmap) current;
         EditingMainFragment fragment = this.fragment;
         Context context = fragment.getContext();
         // A fragment that is no longer attached returns null from getContext(), and then nothing
         // is saved.
         if (context != null) {
            EditingMainFragment.saveBitmap(fragment, bitmap, context);
         }
      }

      return Unit.INSTANCE;
   }

}
