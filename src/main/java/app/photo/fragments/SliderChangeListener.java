/*
 * Slider change listener shared by two screens, chosen by actionId. With id 0 the fragment must be
 * a LightEffectFragment, and the value becomes the image alpha of the newest layer. With any other
 * id it must be an EyeEditorFragment: the value is stored as defaultProgress and the current
 * mode's effect is reapplied, either directly or in a background job. The fragment is cast on
 * every change, so a mismatched id and fragment fails at the first slider move, not at
 * construction. fromUser is ignored, so changes made in code apply as well.
 */
package app.photo.fragments;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.RangeSlider;

import java.util.Iterator;

import app.beauty.EyeEditorFragment;
import app.beauty.ModeFourEffectJob;
import app.beauty.ModeThreeEffectJob;
import app.beauty.ModeTwoEffectJob;
import app.ui.overlays.ImageOverlay;
import app.beauty.eye.EditorView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.models.LayerItem;

public final class SliderChangeListener implements RangeSlider.OnChangeListener {
	/**
	 * 0 selects the light-effect alpha path; every other value selects the eye editor path.
	 */
	public final int actionId;
    public final Fragment fragment;

	public SliderChangeListener(Fragment fragment, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
	}

	/**
	 * Sets alpha only on items whose sortIndex equals nextLayerId - 1. With nextLayerId 3, only
	 * items with sortIndex 2 change. Items with a null sortIndex or no image view are skipped.
	 */
	private static final void applyImageAlpha(LightEffectFragment lightEffectFragment, RangeSlider rangeSlider, float value) {
		Intrinsics.checkNotNullParameter(lightEffectFragment, "this$0");
		Intrinsics.checkNotNullParameter(rangeSlider, "<anonymous parameter 0>");
		// Rounded, not clamped: 127.5 becomes 128, and the slider's own range decides whether the
		// result fits setImageAlpha's 0 to 255.
		int alpha = MathKt.roundToInt(value);
		Iterator it = lightEffectFragment.items.iterator();
		while (it.hasNext()) {
			LayerItem layerItem = (LayerItem) it.next();
			Intrinsics.checkNotNullExpressionValue(layerItem, "element");
			Integer sortIndex = layerItem.sortIndex;
			// Empty branch: items that fail the check are skipped.
			if (sortIndex == null || sortIndex.intValue() != lightEffectFragment.nextLayerId - 1) {
			} else {
				ImageOverlay imageOverlay = layerItem.image;
				if (imageOverlay != null) {
					Integer alphaValue = alpha;
					ImageView imageView = imageOverlay.getImageView();
					if (imageView != null) {
						Intrinsics.checkNotNull(alphaValue);
						imageView.setImageAlpha(alphaValue.intValue());
					}
				}
			}
		}
	}

	private static final void applyEyeSetting(final EyeEditorFragment eyeEditorFragment, RangeSlider rangeSlider, float value) {
		Intrinsics.checkNotNullParameter(eyeEditorFragment, "this$0");
		Intrinsics.checkNotNullParameter(rangeSlider, "<anonymous parameter 0>");
		// Truncated, unlike the rounded alpha above: a value of 42.9 is stored as 42.
		eyeEditorFragment.defaultProgress = (int) value;
		int mode = eyeEditorFragment.mode;
		// Mode 1 is applied directly; modes 2 to 4 run in a background job
		if (mode != 1) {
			// Any mode other than 1 to 4 only stores defaultProgress and applies nothing.
			if (mode == 2) {
				EditorView editorView = eyeEditorFragment.eyeView;
				if (editorView != null) {
					// Each change launches a new job without cancelling earlier ones, so a fast
					// drag can have several running at once.
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeTwoEffectJob(editorView, eyeEditorFragment, null));
				}
				return;
			} else if (mode == 3) {
				EditorView editorView = eyeEditorFragment.eyeView;
				if (editorView != null) {
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeThreeEffectJob(editorView, eyeEditorFragment, null));
				}
				return;
			} else if (mode == 4) {
				EditorView editorView = eyeEditorFragment.eyeView;
				if (editorView != null) {
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeFourEffectJob(editorView, eyeEditorFragment, null));
					return;
				}
				return;
			} else {
				return;
			}
		}
		// Mode 1 runs on the calling thread and passes eyeView even when it is null, while modes 2
		// to 4 skip a null eyeView.
		eyeEditorFragment.applyEyeColor(eyeEditorFragment.eyeView);
	}


	/**
	 * Routes by actionId; this is the only entry point used by onValueChange.
	 */
	public final void applySliderValue(RangeSlider rangeSlider, float value) {
		switch (this.actionId) {
			case 0:
				applyImageAlpha((LightEffectFragment) this.fragment, rangeSlider, value);
				return;
			default:
				applyEyeSetting((EyeEditorFragment) this.fragment, rangeSlider, value);
				return;
		}
	}

	@Override
	public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
		// fromUser is not checked, so values set programmatically are applied too.
		applySliderValue(slider, value);
	}
}
