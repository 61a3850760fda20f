/*
 * Crops the current image in the crop fragment's view, pushes the bitmap onto BitmapHistory, and
 * pops the fragment off its parent back stack. invoke builds a new instance through create with
 * the same fragment and runs the body once with Unit; there is no suspension point. The crop call
 * is wrapped so that a throw becomes a Result failure value, and the branch below picks the
 * success or error path from that value. The push happens before the pop, so the history already
 * holds the cropped bitmap when the fragment is removed.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;


import app.catalog.BitmapHistory;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.fragments.CustomCropFragment$onViewCreated$6$1$1$1", f = "CustomCropFragment.kt", l = {}, m = "invokeSuspend")
public final class CropSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomCropFragment cropFragment;

	public CropSaveJob(CustomCropFragment customCropFragment, Continuation<? super CropSaveJob> continuation) {
        super(2, (Continuation) continuation);
        this.cropFragment = customCropFragment;
    }

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((CropSaveJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new CropSaveJob(this.cropFragment, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object croppedImage;
		final CustomCropFragment customCropFragment = this.cropFragment;
		// Rethrows only if a failure value was passed in; through invoke the argument is always
		// Unit.
		kotlin.ResultKt.throwOnFailure($result);
		try {
			// Any throw here is captured, including one from getViewBinding if the binding is not
			// set.
			croppedImage = customCropFragment.getViewBinding().cropImageView.getCroppedImage();
		} catch (Throwable th) {
			croppedImage = kotlin.ResultKt.createFailure(th);
		}
		// If cropping failed, nothing is pushed, the screen stays open and the error toast is shown.
		if (!(croppedImage instanceof Result.Failure)) {
			Bitmap bitmap = (Bitmap) croppedImage;
			// Pushed first so the new bitmap is in the shared history before the screen closes.
			BitmapHistory.Companion.push(bitmap);
			FragmentManager parentFragmentManager = customCropFragment.getParentFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@CustomCropFragment.parentFragmentManager");
			// Leaves the crop screen; only reached after a successful crop and push.
			parentFragmentManager.popBackStack();
		} else {
			// With no activity attached, the failure path does nothing at all.
			Activity failedActivity = customCropFragment.getActivity();
			if (failedActivity != null) {
				failedActivity.runOnUiThread(new androidx.activity.UiCallbackRunnable(failedActivity, 17));
			}
		}
		return Unit.INSTANCE;
	}
}
