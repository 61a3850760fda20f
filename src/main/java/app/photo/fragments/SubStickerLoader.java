/*
 * Loads the sticker folder for stickerType and hands the list to a StickerFragment on the UI
 * thread. invoke builds a fresh instance through create, which copies both the fragment and the
 * type, and runs the body once with Unit. Loader throws become a Result failure value; on failure
 * nothing is posted and no error is shown.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;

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

@DebugMetadata(c = "com.telvinia.photo.fragments.StickerFragment$showSubStickerByType$1", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
public final class SubStickerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Folder key passed unchanged to loadStickerFolder.
    public final String stickerType;
    public final StickerFragment fragment;

	public SubStickerLoader(StickerFragment stickerFragment, String stickerType, Continuation<? super SubStickerLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = stickerFragment;
        this.stickerType = stickerType;
    }

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((SubStickerLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new SubStickerLoader(this.fragment, this.stickerType, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object result;
		final StickerFragment stickerFragment = this.fragment;
		kotlin.ResultKt.throwOnFailure($result);
		final String stickerType = this.stickerType;
		try {
			Context context = stickerFragment.getContext();
			// With no context the result is null rather than a failure value, so null goes down
			// the success path and is passed on as the list if an activity is still present.
			result = context != null ? AssetCatalog.CatalogLoader.loadStickerFolder(context, stickerType) : null;
		} catch (Throwable th) {
			result = kotlin.ResultKt.createFailure(th);
		}
		// Unlike the crop preset loader, the failure case has no UI callback.
		if (!(result instanceof Result.Failure)) {
			final ArrayList arrayList = (ArrayList) result;
			Activity activity = stickerFragment.getActivity();
			if (activity != null) {
				// Without an attached activity the list is dropped.
				activity.runOnUiThread(new ListRunnable(17, stickerFragment, arrayList));
			}
		}
		return Unit.INSTANCE;
	}
}
