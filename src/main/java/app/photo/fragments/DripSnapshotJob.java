/*
 * Captures the composed drip layers as a bitmap, saves them to the edit history and closes the
 * screen. The frameLayoutBackground view is drawn into a new ARGB_8888 bitmap of its current size.
 * On success the bitmap is pushed to BitmapHistory and the fragment pops itself from the back
 * stack. Any failure is caught and dropped, so the screen stays open and history is unchanged.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.catalog.BitmapHistory;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DripSnapshotJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DripFragment fragment;

	public DripSnapshotJob(DripFragment dripFragment, Continuation<? super DripSnapshotJob> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = dripFragment;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((DripSnapshotJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// The new job keeps the same fragment and takes only the new continuation.
		return (Continuation<Unit>) (Continuation) new DripSnapshotJob(this.fragment, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object snapshot;
		DripFragment dripFragment = this.fragment;
		// Rethrows a failure passed in as the resume value before any drawing is done.
		ResultKt.throwOnFailure(obj);
		try {
			// getBinding throws if the view was never created; the outer catch records that as a
			// failure.
			View view = dripFragment.getBinding().frameLayoutBackground;
			Intrinsics.checkNotNullExpressionValue(view, "it");
			try {
				// A view that is not yet laid out has width or height 0, and createBitmap then
				// throws IllegalArgumentException, which the outer catch records as a failure.
				Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(createBitmap));
				snapshot = createBitmap;
			} catch (OutOfMemoryError unused) {
				// An OutOfMemoryError is a failure too: nothing is pushed and the screen stays
				// open.
				snapshot = ResultKt.createFailure(unused);
			}
		} catch (Throwable th) {
			snapshot = ResultKt.createFailure(th);
		}
		// Only a failure skips pushing to history and closing the screen.
		if (!(snapshot instanceof Result.Failure)) {
			Bitmap bitmap = (Bitmap) snapshot;
			BitmapHistory.Companion.push(bitmap);
			dripFragment.popBackStack();
		}
		return Unit.INSTANCE;
	}
}
