package app.photo.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Two FitFragment buttons share this listener. classId 0 picks the first branch, and any other
 * value picks the second.
 */
public final class ClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FitFragment f$0;

    public /* synthetic */ ClickListener(FitFragment fitFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = fitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                FitFragment fitFragment = this.f$0;
                int i = FitFragment.DEFAULT_POSITION;
                jb.h_2.e(fitFragment, "this$0");
                FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager, "this.parentFragmentManager");
                parentFragmentManager.M();
                return;
            default:
                FitFragment fitFragment2 = this.f$0;
                int i2 = FitFragment.DEFAULT_POSITION;
                jb.h_2.e(fitFragment2, "this$0");
                // Resets the slider to 80 and hides the controls and slider (8 is View.GONE)
                // before the original bitmap is loaded again.
                fitFragment2.getViewBinding().slider.setValue(80.0f);
                fitFragment2.getViewBinding().controls.setVisibility(8);
                fitFragment2.getViewBinding().slider.setVisibility(8);
                Context context = fitFragment2.getContext();
                // A detached fragment has no context, so the image load is skipped while the
                // resets above still apply.
                if (context != null) {
                    com.bumptech.glide.Glide.b(context).b(context).k(fitFragment2.originalBitmap).f().B(fitFragment2.getViewBinding().imageView);
                    return;
                }
                return;
        }
    }
}
