/*
 * Handles clicks for two FitFragment buttons. Kind 0 pops the parent back stack, and any other
 * kind resets the fit editing state and reloads the original bitmap into the preview.
 */
package app.photo.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two FitFragment buttons share this listener. kind 0 picks the first branch, and any other
 * value picks the second.
 */
public final class ClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FitFragment fragment;

    public /* synthetic */ ClickListener(FitFragment fitFragment, int kind) {
        this.kind = kind;
        this.fragment = fitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FitFragment fitFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fitFragment, "this$0");
                FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this.parentFragmentManager");
                // FragmentManager.popBackStack queues the pop, so it has not happened yet when
                // onClick returns.
                parentFragmentManager.popBackStack();
                return;
            default:
                FitFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If ColorSliderListener is attached to this slider, setValue calls it, so the
                // current option's color can be reapplied before the Glide load below replaces the
                // preview.
                fragment.getViewBinding().seekbar.setValue(80.0f);
                // 8 is View.GONE, so the color list and the slider stop taking layout space, not
                // just stop drawing.
                fragment.getViewBinding().fitColorRecycler.setVisibility(8);
                fragment.getViewBinding().seekbar.setVisibility(8);
                // Nothing framed is left to save once the original is back.
                fragment.resultBitmap = null;
                Context context = fragment.getContext();
                // Glide needs a context, so a detached fragment keeps whatever preview it had.
                if (context != null) {
                    com.bumptech.glide.Glide.with(context).load(fragment.originalBitmap).into(fragment.getViewBinding().Imageview);
                    return;
                }
                return;
        }
    }
}
