package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.coroutines.Continuation;

/**
 * Mode 3 of the eye tool: redraws the image with brightened eyes, as strong as the slider's value.
 */
public final class EyeBrightenJob extends EyeEffectJob {
   public EyeBrightenJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super EyeBrightenJob> completion) {
      super(editorView, fragment, 3, completion);
   }
}
