/*
 * A coroutine body as a SuspendLambda: invoke() builds a fresh copy through create() and runs
 * invokeSuspend() on it, which applies mode's effect with the fragment's defaultProgress. The body
 * has no suspension points, so invokeSuspend runs to completion in one call. Subclasses only fix
 * the mode.
 */
package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * One mode of the eye tool: redraws the image with that mode's effect, as strong as the slider's value.
 */
public class EyeEffectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final EditorView editorView;
   public final EyeEditorFragment fragment;
   public final int mode;

   public EyeEffectJob(EditorView editorView, EyeEditorFragment fragment, int mode, Continuation<?> completion) {
      // Arity 2 matches Function2: a scope and a continuation.
      super(2, (Continuation) completion);
      this.editorView = editorView;
      this.fragment = fragment;
      this.mode = mode;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((EyeEffectJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each create() copies the three fields into a new job bound to the new completion, so one
      // instance can be launched more than once.
      return (Continuation<Unit>) (Continuation) new EyeEffectJob(editorView, fragment, mode, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result is a failure, before any drawing.
      ResultKt.throwOnFailure(result);
      // Jobs run on IO threads and draw on one canvas: one at a time, and only while their mode is
      // still the chosen one, so a job queued before a tab changed the mode doesn't draw last.
      synchronized (editorView) {
         if (fragment.mode == mode) {
            editorView.applyEyeEffect(mode, fragment.defaultProgress);
         }
      }
      return Unit.INSTANCE;
   }
}
