/*
 * Runnable that performs one of two follow-ups on a LightEffectFragment, picked by actionId. Id 0
 * always reports an error and closes the fragment. Any other id first checks capturedBitmap: when
 * it is null it takes the same error path, otherwise it registers a LightEffectLayoutListener on
 * the main frame layout's view tree observer.
 */
package app.photo.fragments;

import android.view.ViewTreeObserver;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedStickerAction implements Runnable {
    public final int actionId;
    public final LightEffectFragment fragment;

	public DelayedStickerAction(LightEffectFragment lightEffectFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = lightEffectFragment;
    }

	/**
	 * Adds a new listener instance on each call, so running the default action twice registers two
	 * listeners.
	 */
	private static final void listenForLayout(LightEffectFragment lightEffectFragment) {
		ViewTreeObserver viewTreeObserver = lightEffectFragment.getViewBinding().mainFrameLayout.getViewTreeObserver();
		Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewBinding.mainFrameLayout.viewTreeObserver");
		viewTreeObserver.addOnGlobalLayoutListener(new LightEffectLayoutListener(lightEffectFragment));
	}

	@Override
	public final void run() {
		switch (this.actionId) {
			case 0:
				// The toast needs a context, but closeFragment runs whether or not one is present.
				if (this.fragment.getContext() != null) {
					Toast.makeText(this.fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
				}
				this.fragment.closeFragment();
				return;
			default:
				// A missing capture is handled exactly like id 0, so the layout listener is only
				// added when a bitmap exists.
				if (this.fragment.capturedBitmap == null) {
					if (this.fragment.getContext() != null) {
						Toast.makeText(this.fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
					}
					this.fragment.closeFragment();
					return;
				}
				listenForLayout(this.fragment);
				return;
		}
	}
}
