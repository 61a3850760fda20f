/*
 * An EyeEffectJob whose mode argument is fixed at 2; the view, fragment and completion pass
 * through unchanged.
 */
package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.coroutines.Continuation;

/**
 * Mode 2 of the eye tool: redraws the image with an eye liner, as strong as the slider's value.
 */
public final class ModeTwoEffectJob extends EyeEffectJob {
   public ModeTwoEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeTwoEffectJob> completion) {
      super(editorView, fragment, 2, completion);
   }
}
