package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import cb.DebugMetadata;
import cb.SuspendLambda;
import coroutines.Continuation;
import ib.Function2;
import jb.Intrinsics;
import sb.CoroutineScope;
import xa.Result;
import xa.Unit;

/**
 * Takes the cropped image, pushes it into the bitmap history, then calls the parent fragment
 * manager.
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.CustomCropFragment$onViewCreated$6$1$1$1", f = "CustomCropFragment.kt", l = {}, m = "invokeSuspend")
public final class CropSaveJob extends SuspendLambda implements Function2 {
    public final CustomCropFragment cropFragment;

	public CropSaveJob(CustomCropFragment customCropFragment, Continuation<? super CropSaveJob> continuationK) {
        super(2, (Continuation) continuationK);
        this.cropFragment = customCropFragment;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CropSaveJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new CropSaveJob(this.cropFragment, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object croppedImage;
		final CustomCropFragment customCropFragment = this.cropFragment;
		f.a_2.throwOnFailure($result);
		// Only the crop call is guarded. A throw from the push or the manager call leaves the job.
		try {
			croppedImage = customCropFragment.getViewBinding().cropView.getCroppedImage();
		} catch (Throwable th) {
			croppedImage = f.a_2.createFailure(th);
		}
		// If cropping failed, nothing is pushed and the parent fragment manager is not called.
		if (!(croppedImage instanceof Result.Failure)) {
			Bitmap bitmap = (Bitmap) croppedImage;
			ArrayList<Bitmap> arrayList = BitmapHistory.bitmaps;
			BitmapHistory.BitmapHistoryOps.push(bitmap);
			FragmentManager parentFragmentManager = customCropFragment.getParentFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@CustomCropFragment.parentFragmentManager");
			parentFragmentManager.M();
		}
		return Unit.INSTANCE;
	}
}
