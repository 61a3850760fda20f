/*
 * Turns an adjust slider's position into a filter intensity on the GPU preview. The slider value
 * is divided by the slider maximum, that fraction is stored on the selected AdjustState, mapped
 * piecewise onto the state's min, default and max values, and sent to the GL surface view for the
 * state's filter index. Any exception along the way is caught and discarded.
 */
package app.photo.fragments;

import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.editor.PhotoEditorView;

import java.util.ArrayList;

import org.wysaid.view.ImageGLSurfaceView;

import com.telvinia.photo.editor.beauty.databinding.FragmentAdjustBinding;
import app.editor.adapters.AdjustAdapter;
import app.models.AdjustState;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterIntensityListener implements RangeSlider.OnChangeListener {
    /**
     * The adjust screen supplies the adapter, the selected item, the slider and the editor binding
     * read on each change.
     */
    public final AdjustFragment fragment;

    public FilterIntensityListener(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        final AdjustFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the value argument is used. fromUser is ignored, so changes made in code also reach
        // the filter.
        Intrinsics.checkNotNullParameter(rangeSlider, "<anonymous parameter 0>");
        try {
            FragmentAdjustBinding editorBinding = fragment.editorBinding;
            AdjustAdapter adjustAdapter = fragment.adjustAdapter;
            if (adjustAdapter != null) {
                ArrayList<AdjustState> arrayList = adjustAdapter.items;
                // selectedPosition must index into items. An out-of-range position throws, and the
                // outer catch ends the update silently.
                AdjustState adjustState = arrayList != null ? arrayList.get(adjustAdapter.selectedPosition) : null;
                if (adjustState == null) {
                    return;
                }
                // For example, a value of 75 on a slider whose valueTo is 100 gives a fraction of
                // 0.75.
                final float fraction = value / fragment.getBinding().seekbar.getValueTo();
                if (editorBinding != null) {
                    // The raw fraction is stored, not the mapped value, and only when the editor
                    // binding exists.
                    adjustState.intensity = fraction;
                    // Maps the slider position 0..1 onto min..default..max of the adjustment.
                    float mapped = adjustState.minValue;
                    // With min -1, default 0 and max 1, a fraction of 0.25 gives -1 + 1 × 0.25 × 2
                    // = -0.5, and 0.75 gives 0.25 × -1 × 2 + 1 = 0.5. A fraction of 0.5 lands on
                    // the default from either side, and values at or beyond 0 or 1 clamp to min or
                    // max.
                    if (!(fraction <= 0.0f)) {
                        float maxValue = adjustState.maxValue;
                        if (fraction >= 1.0f) {
                            mapped = maxValue;
                        } else {
                            float defaultValue = adjustState.defaultValue;
                            if (fraction <= 0.5f) {
                                mapped += (defaultValue - mapped) * fraction * 2.0f;
                            } else {
                                mapped = ((1.0f - fraction) * (defaultValue - maxValue) * 2.0f) + maxValue;
                            }
                        }
                    }
                    final float intensity = mapped;
                    PhotoEditorView photoEditorView = editorBinding.photoEditorView;
                    if (photoEditorView != null) {
                        final int filterIndex = adjustState.filterIndex;
                        ImageGLSurfaceView imageGLSurfaceView = photoEditorView.glSurfaceView;
                        if (imageGLSurfaceView != null) {
                            // Applies the mapped value to the filter at this state's index in the
                            // GL view.
                            imageGLSurfaceView.setFilterIntensityForIndex(intensity, filterIndex, true);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }
}
