/*
 * Coroutine body that loads the glitch catalogue for a GlitchFragment and hands the list to the UI
 * thread. invoke builds a fresh copy through create and runs its invokeSuspend once with Unit.
 * invokeSuspend loads the items through AssetCatalog. If loading succeeds and the fragment still
 * has an activity, it posts a ListRunnable carrying the fragment and the list.
 */
package app.photo.fragments;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(
   c = "com.telvinia.photo.fragments.GlitchFragment$initGlitchRecycler$1",
   f = "GlitchFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitGlitchRecyclerTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
	public final GlitchFragment fragment;

	public InitGlitchRecyclerTask(@NonNull GlitchFragment fragment, @Nullable Continuation completion) {
		super(2, completion);
        this.fragment = fragment;
	}

	@NonNull
	@Override
	public final Continuation create(@Nullable Object value, @NonNull Continuation<?> completion) {
		return new InitGlitchRecyclerTask(fragment, (Continuation)completion);
	}

	@Nullable
	@Override
	public final Object invoke(@Nullable Object scope, @Nullable Object completion) {
		return ((InitGlitchRecyclerTask) this.create((CoroutineScope) scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Nullable
	@Override
	public final Object invokeSuspend(@NonNull Object input) {
		GlitchFragment fragment = this.fragment;
		// Rethrows only if input is a Result.Failure; invoke passes Unit, so that path continues.
		ResultKt.throwOnFailure(input);

		Object newItems;
		try {
			newItems = AssetCatalog.CatalogLoader.loadGlitchItems(fragment.getContext());
		} catch (Throwable error) {
			// A thrown error becomes a Failure value, so the UI step below is skipped and nothing
			// is posted.
			newItems = ResultKt.createFailure(error);
		}

		if (!(newItems instanceof Result.Failure)) {
			ArrayList pairs = (ArrayList) newItems;
			Activity activity = fragment.getActivity();
			// A detached fragment has no activity, and the loaded list is then dropped.
			if (activity != null) {
				activity.runOnUiThread(new ListRunnable(21, fragment, pairs));
			}
		}

		return Unit.INSTANCE;
	}
}
