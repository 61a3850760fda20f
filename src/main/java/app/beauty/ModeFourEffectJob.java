/*
 * Fixes the eye tool's mode to 4; all drawing, locking and the check against the fragment's
 * current mode come from EyeEffectJob.
 */
package app.beauty;

import app.beauty.eye.EditorView;

import kotlin.coroutines.Continuation;

/**
 * Mode 4 of the eye tool: redraws the image with darkened eyes, as strong as the slider's value.
 */
public final class ModeFourEffectJob extends EyeEffectJob {
   public ModeFourEffectJob(EditorView editorView, EyeEditorFragment fragment, Continuation<? super ModeFourEffectJob> completion) {
      super(editorView, fragment, 4, completion);
   }
}
