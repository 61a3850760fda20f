package app.beauty;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import app.databinding.EditBinding;
import app.editor.EditorView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 resets the slider, enters mode 4 and runs EyeBackCoroutine on the IO dispatcher. Any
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
         int sharedState = EyeEditorFragment.sharedState;
         ((RelativeLayout) owner.getBinding().sliderLayout.root).setVisibility(8);
         EditBinding binding = owner.getBinding();
         // The slider is reset to 15, the value every eye tool handler uses before showing the
         // tools panel.
         Float[] values = {15.0F};
         binding.slider.setValues(values);
         owner.mode = 4;
         if (owner.getBinding().sliderPanel.getVisibility() == 0) {
            owner.getBinding().sliderPanel.setVisibility(8);
         }
         owner.getBinding().toolsPanel.setVisibility(0);
         if (owner.getBinding().slider.getVisibility() == 8) {
            owner.getBinding().slider.setVisibility(0);
         }
         owner.getBinding().colorPanel.setVisibility(8);
         owner.getBinding().toolsPanel.startAnimation(owner.slideUpAnimation);
         EditorView eyeView = owner.eyeView;
         // With no eye view, the mode and panels still change but no coroutine is launched.
         if (eyeView != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EyeBackCoroutine(eyeView, owner, null));
         }
         break;
      }
      default: {
         int sharedState = EyeEditorFragment.sharedState;
         FragmentManager parentFragmentManager = owner.getParentFragmentManager();
         parentFragmentManager.popBackStack();
         break;
      }
      }
   }
}
