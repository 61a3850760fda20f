/*
 * Runs short UI-thread reactions of several editing screens through one Runnable. The constructor
 * stores a target and an int kind, and run() switches on kind, casts target to the screen that
 * kind expects and acts on it. Error kinds show a long toast and leave the screen, either by
 * popping the parent fragment manager's back stack or through the screen's own close method.
 * Result kinds load a bitmap into an ImageView with Glide. Each branch casts without checking, so
 * a kind and target that don't match throw ClassCastException, and any kind other than 17, 19, 20,
 * 21 and 22 is handled as the text screen's error.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import app.photo.fragments.CustomCropFragment;
import app.photo.fragments.FitFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.TextFragment;

/**
 * Runs one of several UI-thread steps; {@code kind} selects which one, {@code target} is its target.
 */
public final class UiStepRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiStepRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19: {
                // The crop screen could not read the current bitmap.
                CustomCropFragment cropFragment = (CustomCropFragment) this.target;
                Toast.makeText(cropFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // popBackStack() only queues the pop, so the crop screen is removed after this
                // runnable returns.
                cropFragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 20: {
                // The framed Fit result is ready: show it.
                FitFragment fitFragment = (FitFragment) this.target;
                Context context = fitFragment.getContext();
                if (context != null) {
                    // resultBitmap is read when run() executes; without a context the load is
                    // skipped and the view keeps whatever image it had.
                    Glide.with(context).load(fitFragment.resultBitmap).into(fitFragment.getViewBinding().Imageview);
                }
                return;
            }
            case 21: {
                // The light effect frame has no height.
                LightEffectFragment lightEffectFragment = (LightEffectFragment) this.target;
                Toast.makeText(lightEffectFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // Unlike kinds 19 and 23, this screen leaves through its own closeFragment()
                // rather than the back stack directly.
                lightEffectFragment.closeFragment();
                return;
            }
            case 22: {
                // The sticker bitmap fits the measured frame: size the frame to it and show it.
                StickerFragment stickerFragment = (StickerFragment) this.target;
                Bitmap bitmap = stickerFragment.bitmap;
                // A null bitmap gives a 0x0 frame; a 500x400 bitmap gives a 500x400 px frame that
                // takes 520x420 px with the margins below.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
                // The margins are pixels.
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(10, 10, 10, 10);
                // New LayoutParams replace the frame's layout size so it matches the bitmap, and
                // zero padding lets the image fill it.
                stickerFragment.getBinding().frameLayout.setLayoutParams(layoutParams);
                stickerFragment.getBinding().frameLayout.setPadding(0, 0, 0, 0);
                Context context = stickerFragment.getContext();
                if (context != null) {
                    Glide.with(context).load(bitmap).into(stickerFragment.getBinding().ImageView);
                }
                return;
            }
            case 17: {
                // The splash screen's app open ad has loaded: show it over the splash; its content
                // callback moves on to the next screen.
                com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = ads.AppOpenAdHelper.appOpenAd;
                // The ad is read from a static field when run() executes; when it is null nothing
                // is shown, and this branch does not move on by itself.
                if (appOpenAd != null) {
                    appOpenAd.show((android.app.Activity) this.target);
                }
                return;
            }
            default: {
                // 23: the text frame has no width.
                TextFragment textFragment = (TextFragment) this.target;
                Toast.makeText(textFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                textFragment.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }
}
