/*
 * Fixes the eye tool's mode to 3, passing the view, fragment and completion unchanged to
 * EyeEffectJob, which does all the work.
 */
package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.coroutines.Continuation;

/**
 * Mode 3 of the eye tool: redraws the image with brightened eyes, as strong as the slider's value.
 */
public final class ModeThreeEffectJob extends EyeEffectJob {
   public ModeThreeEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeThreeEffectJob> completion) {
      super(editorView, fragment, 3, completion);
   }
}
