/*
 * Serves the eye editor's mode-4 tool button and a back button, keyed by action code. The tool
 * branch updates the owner's mode, slider and lists on the click thread before starting the
 * background job. The back branch leaves the editor by popping the parent back stack.
 */
package app.beauty;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.telvinia.photo.editor.beauty.databinding.EditBinding;
import app.beauty.eye.EditorView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 enters mode 4, resets the slider and runs ModeFourEffectJob on the IO dispatcher. Any
 * other action pops the parent back stack.
 */
public final class EditorBackClickListener implements View.OnClickListener {
   public final int action;
   public final EyeEditorFragment owner;

   public EditorBackClickListener(EyeEditorFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      EyeEditorFragment owner = this.owner;
      switch (action) {
      case 0: {
         owner.mode = 4;
         EditBinding binding = owner.getBinding();
         // The slider restarts at 15 for this tool, the same value the mode-3 handler uses.
         Float[] values = {15.0F};
         binding.seekBarSize.setValues(values);
         owner.getBinding().recyclerViewTools.setVisibility(0);
         // 8 is View.GONE; only a slider that is gone is made visible (0).
         if (owner.getBinding().seekBarSize.getVisibility() == 8) {
            owner.getBinding().seekBarSize.setVisibility(0);
         }
         owner.getBinding().myRecyclerView.setVisibility(8);
         owner.getBinding().recyclerViewTools.startAnimation(owner.slideUpAnimation);
         EditorView eyeView = owner.eyeView;
         // No job starts until the eye view exists, even though the mode and UI have already
         // changed.
         if (eyeView != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeFourEffectJob(eyeView, owner, null));
         }
         break;
      }
      default: {
         FragmentManager parentFragmentManager = owner.getParentFragmentManager();
         parentFragmentManager.popBackStack();
         break;
      }
      }
   }
}
