/*
 * Runs as a one-argument function that ignores its argument, builds a fresh IO-dispatched
 * coroutine scope on each call, and hands a DripSnapshotJob for the stored fragment to
 * ads.AdConfig.launch with that scope.
 */
package app.photo.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class Callback extends Lambda implements Function1 {
	public final DripFragment fragment;

	public Callback(DripFragment dripFragment) {
		super(1);
		this.fragment = dripFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		CoroutineScope createScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
		final DripFragment dripFragment = this.fragment;
		// The job holds the fragment captured at construction, so it snapshots whichever
		// DripFragment this callback was built with.
		ads.AdConfig.launch(createScope, null, new DripSnapshotJob(dripFragment, null), 3);
		return Unit.INSTANCE;
	}
}
