/*
 * Coroutine body that snapshots a StickerFragment's frame layout into a bitmap, pushes it onto
 * BitmapHistory and pops the parent back stack. invoke reaches invokeSuspend with Unit, and
 * drawing, pushing and popping run there in that order. A failure at the capture stage skips both
 * the push and the pop.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.catalog.BitmapHistory;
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
   c = "com.telvinia.photo.fragments.StickerFragment$saveAndMove$1",
   f = "StickerFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveAndMoveTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
	public final StickerFragment fragment;

	public SaveAndMoveTask(@NonNull StickerFragment fragment, @Nullable Continuation completion) {
		super(2, completion);
        this.fragment = fragment;
	}

	@NonNull
	@Override
	public final Continuation create(@Nullable Object value, @NonNull Continuation<?> completion) {
		return new SaveAndMoveTask(fragment, (Continuation)completion);
	}

	@Nullable
	@Override
	public final Object invoke(@Nullable Object scope, @Nullable Object completion) {
		return ((SaveAndMoveTask) create((CoroutineScope) scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Nullable
	@Override
	public final Object invokeSuspend(@NonNull Object input) {
		StickerFragment fragment = this.fragment;
		ResultKt.throwOnFailure(input);

		Object capture;
		try {
			View frameLayout = fragment.getBinding().frameLayout;
			Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.frameLayout");

			try {
				// ARGB_8888 uses four bytes per pixel, so a 1080 by 1080 layout needs 4,665,600
				// bytes. A layout not yet measured has zero width or height; createBitmap then
				// throws IllegalArgumentException, which the outer catch turns into a Failure.
				Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
				capture = bitmap;

				Canvas canvas = new Canvas(bitmap);

				// Draws the view hierarchy, as currently laid out, onto the new bitmap.
				frameLayout.draw(canvas);

			} catch (OutOfMemoryError e) {
				capture = ResultKt.createFailure(e);
			}

		} catch (Throwable error) {
			capture = ResultKt.createFailure(error);
		}

		if (!(capture instanceof Result.Failure)) {
			Bitmap captured = (Bitmap)capture;
			try {
				// If push throws, popBackStack is skipped and the fragment stays on screen.
				BitmapHistory.Companion.push(captured);
			    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
			    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@StickerFragment.parentFragmentManager");
			    parentFragmentManager.popBackStack();
			} catch (Throwable error) {
			    ResultKt.createFailure(error);
			}
		}

		return Unit.INSTANCE;
	}
}
