/*
 * Loads the light effect list from AssetCatalog using the fragment's context and hands it to the
 * fragment on the UI thread. A failed load is captured and dropped, so the fragment receives
 * nothing. The list is also dropped when the fragment has no activity at the end of the job. The
 * job runs once per invocation; invoke creates a fresh instance bound to the same fragment.
 */
package app.photo.fragments;

import android.app.Activity;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LightEffectLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LightEffectFragment fragment;

	public LightEffectLoadJob(LightEffectFragment lightEffectFragment, Continuation<? super LightEffectLoadJob> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = lightEffectFragment;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((LightEffectLoadJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new LightEffectLoadJob(this.fragment, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object result;
		// Rethrows a failure passed in as the resume value before loading starts.
		ResultKt.throwOnFailure(obj);
		try {
			// The context is read when the job runs, so it is null if the fragment is detached by
			// then; whatever loadLightEffects throws is stored as a failure.
			result = AssetCatalog.CatalogLoader.loadLightEffects(this.fragment.getContext());
		} catch (Throwable th) {
			result = ResultKt.createFailure(th);
		}
		LightEffectFragment lightEffectFragment = this.fragment;
		if (!(result instanceof Result.Failure)) {
			// The successful result is assumed to be an ArrayList; any other type throws
			// ClassCastException here.
			final ArrayList effects = (ArrayList) result;
			Activity activity = lightEffectFragment.getActivity();
			// Without an activity there is no UI thread to post to, so the loaded list is
			// discarded.
			if (activity != null) {
				activity.runOnUiThread(new ListRunnable(14, lightEffectFragment, effects));
			}
		}
		return Unit.INSTANCE;
	}
}
