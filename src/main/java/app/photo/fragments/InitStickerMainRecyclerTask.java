/*
 * Coroutine body that picks the sticker list for a StickerFragment by its category and posts it to
 * the UI thread. invoke creates a fresh instance through create and runs invokeSuspend with Unit.
 * The fragment's category field decides which AssetCatalog loader runs. A result that is not a
 * Failure goes to a ListRunnable through the fragment's activity.
 */
package app.photo.fragments;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** @noinspection unchecked*/
@DebugMetadata(
   c = "com.telvinia.photo.fragments.StickerFragment$initStickerMainRecycler$1",
   f = "StickerFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitStickerMainRecyclerTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
	public final StickerFragment fragment;

	public InitStickerMainRecyclerTask(@NonNull StickerFragment fragment, @Nullable Continuation completion) {
		super(2, completion);
        this.fragment = fragment;
	}

	@NonNull
	@Override
	public final Continuation create(@Nullable Object value, @NonNull Continuation<?> completion) {
		return new InitStickerMainRecyclerTask(fragment, (Continuation)completion);
	}

	@Nullable
	@Override
	public final Object invoke(@Nullable Object scope, @Nullable Object completion) {
		return ((InitStickerMainRecyclerTask) this.create((CoroutineScope) scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Nullable
	@Override
	public final Object invokeSuspend(@NonNull Object input) {
		StickerFragment fragment = this.fragment;
		ResultKt.throwOnFailure(input);

		Object items;
		try {
			// Intrinsics.areEqual tolerates a null category; null, like any value other than
			// "sticker" or "accessories", leaves items null.
			if (Intrinsics.areEqual(fragment.category, "sticker")) {
				items = AssetCatalog.CatalogLoader.loadSeasonStickers();
			} else if (Intrinsics.areEqual(fragment.category, "accessories")) {
				items = AssetCatalog.CatalogLoader.loadBeardStickers();
			} else {
				// null is not a Failure, so a null list is still passed to the ListRunnable.
				items = null;
			}
		} catch (Throwable error) {
			// A loader error turns into a Failure and skips the UI step entirely.
			items = ResultKt.createFailure(error);
		}

		if (!(items instanceof Result.Failure)) {
			ArrayList pairs = (ArrayList)items;
			Activity activity = fragment.getActivity();
			// Without an attached activity nothing is posted.
			if (activity != null) {
				activity.runOnUiThread(new ListRunnable(22, fragment, pairs));
			}
		}

		return Unit.INSTANCE;
	}
}
