package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 2 of the eye tool: redraws the image with an eye liner, as strong as the slider's value.
 */
public final class ModeTwoEffectJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final EditorView editorView;
   public final EyeEditorFragment fragment;

   public ModeTwoEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeTwoEffectJob> completion) {
      super(2, (Continuation) completion);
      this.editorView = editorView;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ModeTwoEffectJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ModeTwoEffectJob(editorView, fragment, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      editorView.applyEyeEffect(2, fragment.defaultProgress);
      return Unit.INSTANCE;
   }
}
