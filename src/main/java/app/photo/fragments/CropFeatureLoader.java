/*
 * Loads the crop preset list in a coroutine body and hands it to the crop fragment on the UI
 * thread. invoke makes a fresh instance through create, bound to the same fragment, and runs
 * invokeSuspend once with Unit. The body has no suspension point, so it runs straight through on
 * whatever dispatcher launched it. Any throw from the loader is caught and turned into a Result
 * failure value, and the code branches on that value instead of letting the exception escape.
 */
package app.photo.fragments;

import android.app.Activity;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.fragments.CustomCropFragment$initCropFeatureRecycler$1$1", f = "CustomCropFragment.kt", l = {}, m = "invokeSuspend")
public final class CropFeatureLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment that receives the loaded list; create copies it into each new instance.
    public final CustomCropFragment cropFragment;

	public CropFeatureLoader(CustomCropFragment customCropFragment, Continuation<? super CropFeatureLoader> continuation) {
        super(2, (Continuation) continuation);
        this.cropFragment = customCropFragment;
    }

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each call builds a new instance through create, so no state from an earlier run is
		// reused.
		return ((CropFeatureLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new CropFeatureLoader(this.cropFragment, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object result;
		// Through invoke, $result is always Unit, so this only rethrows if a failure value is
		// passed in directly.
		kotlin.ResultKt.throwOnFailure($result);
		final CustomCropFragment customCropFragment = this.cropFragment;
		// A throw from the preset load becomes a failure value. The screen then receives no list
		// and shows the error toast.
		try {
			result = AssetCatalog.CatalogLoader.loadCropPresets();
		} catch (Throwable th) {
			result = kotlin.ResultKt.createFailure(th);
		}
		// Any result that is not a failure value is cast to ArrayList; the loader's return type
		// must stay a list for this cast to hold.
		if (!(result instanceof Result.Failure)) {
			final ArrayList arrayList = (ArrayList) result;
			Activity activity = customCropFragment.getActivity();
			// getActivity is null once the fragment is detached; the loaded list is then dropped
			// without any callback.
			if (activity != null) {
				activity.runOnUiThread(new ListRunnable(12, customCropFragment, arrayList));
			}
		} else {
			Activity failedActivity = customCropFragment.getActivity();
			if (failedActivity != null) {
				failedActivity.runOnUiThread(new androidx.activity.UiCallbackRunnable(failedActivity, 17));
			}
		}
		return Unit.INSTANCE;
	}
}
