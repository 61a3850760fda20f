/*
 * One-argument callback that starts a SaveAndMoveTask for its StickerFragment on a new coroutine
 * scope built over the IO scheduler.
 */
package app.photo.fragments;

import androidx.annotation.NonNull;

import ads.AdConfig;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

// Receives a boolean result, then saves the edited image
public final class ResultHandler extends Lambda implements Function1 {

    @NonNull
    public final StickerFragment fragment;

	public ResultHandler(@NonNull StickerFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	/**
	 * Unboxing requires p1 to be a non-null Boolean, or it throws. The value itself does not
	 * change what is launched.
	 */
	@Override
	public final Object invoke(Object p1) {
		((Boolean) p1).booleanValue();
		StickerFragment fragment = this.fragment;
		AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new SaveAndMoveTask(fragment, null), 3);
		return Unit.INSTANCE;
	}
}
