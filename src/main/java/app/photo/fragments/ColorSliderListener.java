/*
 * Slider change listener for FitFragment. Each time the slider moves, it reapplies the color of
 * the currently selected option. Options r1 and r2 use fixed hex colors, r3 reuses the fragment's
 * plainColor, and r4 uses the firstColor and secondColor pair as a gradient. Any other option is
 * ignored.
 */
package app.photo.fragments;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSliderListener implements Slider.OnChangeListener {
    public final /* synthetic */ FitFragment fragment;

    public ColorSliderListener(FitFragment fitFragment) {
        this.fragment = fitFragment;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Neither value nor fromUser is read, so programmatic and user changes both trigger the
        // same reapply.
        FitFragment fitFragment = this.fragment;
        Intrinsics.checkNotNullParameter(fitFragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // selectedOption is dereferenced right away, so it must be non-null before the slider
        // first moves.
        String option = fitFragment.selectedOption;
        // The switch matches on hashCode and then confirms with equals. 3583 is "r1".hashCode(),
        // which is 114 * 31 + 49, and r2 to r4 follow as 3584 to 3586.
        switch (option.hashCode()) {
            case 3583:
                if (option.equals("r1")) {
                    fitFragment.selectPlainColor("#242550");
                    return;
                }
                return;
            case 3584:
                if (option.equals("r2")) {
                    fitFragment.selectPlainColor("#FFFFFF");
                    return;
                }
                return;
            case 3585:
                if (option.equals("r3")) {
                    // r3 reapplies the stored plainColor. If it was never set, this throws
                    // UninitializedPropertyAccessException rather than passing null on.
                    String plainColor = fitFragment.plainColor;
                    if (plainColor != null) {
                        fitFragment.selectPlainColor(plainColor);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("plainColor");
                        throw null;
                    }
                } else {
                    return;
                }
            case 3586:
                if (option.equals("r4")) {
                    // r4 needs both gradient ends set. If either is missing, the listener throws
                    // before selectGradientColor is called.
                    String firstColor = fitFragment.firstColor;
                    if (firstColor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstColor");
                        throw null;
                    }
                    String secondColor = fitFragment.secondColor;
                    if (secondColor != null) {
                        fitFragment.selectGradientColor(firstColor, secondColor);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("secondColor");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
