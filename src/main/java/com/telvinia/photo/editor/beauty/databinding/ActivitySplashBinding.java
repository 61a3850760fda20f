/*
 * Gives typed access to the activity_splash layout, a ConstraintLayout root holding the ImageView
 * field. bind requires both ImageView and premiumBtn to exist and throws naming whichever is
 * missing first. The inflate overloads only inflate and optionally attach before calling bind.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView ImageView;

    public ActivitySplashBinding(ConstraintLayout rootView, ShapeableImageView ImageView) {
        this.rootView = rootView;
        this.ImageView = ImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root that bind casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missing: {
            id = R.id.ImageView;
            ShapeableImageView ImageView = ViewBindings.findChildViewById(rootView, id);
            if (ImageView == null) {
                break missing;
            }

            // premiumBtn is a required LottieAnimationView: the lookup must succeed for bind to
            // return, yet the binding keeps no field for it.
            id = R.id.premiumBtn;
            LottieAnimationView premiumBtnView = ViewBindings.findChildViewById(rootView, id);
            if (premiumBtnView == null) {
                break missing;
            }

            return new ActivitySplashBinding((ConstraintLayout) rootView, ImageView);
        }
        // Reached only by break; id then holds ImageView or premiumBtn, whichever check failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
