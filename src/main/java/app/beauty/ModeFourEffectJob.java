package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 4 of the eye tool: redraws the image with darkened eyes, as strong as the slider's value.
 */
public final class ModeFourEffectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final EditorView editorView;
   public final EyeEditorFragment fragment;

   public ModeFourEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeFourEffectJob> completion) {
      super(2, (Continuation) completion);
      this.editorView = editorView;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ModeFourEffectJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ModeFourEffectJob(editorView, fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      editorView.applyEyeEffect(4, fragment.defaultProgress);
      return Unit.INSTANCE;
   }
}
