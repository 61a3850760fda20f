package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 3 of the eye tool: redraws the image with brightened eyes, as strong as the slider's value.
 */
public final class ModeThreeEffectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final EditorView editorView;
   public final EyeEditorFragment fragment;

   public ModeThreeEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeThreeEffectJob> completion) {
      super(2, (Continuation) completion);
      this.editorView = editorView;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ModeThreeEffectJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ModeThreeEffectJob(editorView, fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      editorView.applyEyeEffect(3, fragment.defaultProgress);
      return Unit.INSTANCE;
   }
}
