/*
 * Restyles the two ratio fields of a CustomCropFragment when focus changes on the view it listens
 * to: the height field gets the light background and the width field the dark one.
 */
package app.photo.fragments;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvinia.photo.editor.beauty.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {

    @NonNull
    public final CustomCropFragment owner;

    public FocusBackgroundListener(@NonNull CustomCropFragment frag) {
        owner = frag;
    }


    /**
     * hasFocus is not read, so gaining and losing focus give the same result.
     */
    @Override
    public final void onFocusChange(@NonNull View view, boolean hasFocus) {
        owner.getViewBinding().heightLayout
                .setBackgroundResource(R.drawable.ic_ratio_background_light);
        owner.getViewBinding().widthLayout
                .setBackgroundResource(R.drawable.ic_ratio_background_dark);
    }
}
