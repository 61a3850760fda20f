/*
 * Inflates the splash layout without a parent and checks that both the image view and the premium
 * button exist. It returns a binding of the root and the image view, or throws with the resource
 * name of the missing view. SplashActivity passes the shared INSTANCE to its base class.
 */
package com.telvinia.photo.views;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvinia.photo.editor.beauty.R;

import com.telvinia.photo.editor.beauty.databinding.ActivitySplashBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates the splash layout and binds its views. */
public final class SplashBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SplashBindingInflater INSTANCE = new SplashBindingInflater();

    public SplashBindingInflater() {
        // Describes this reference as the one-argument inflate method of ActivitySplashBinding.
        super(1, ActivitySplashBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivitySplashBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // missingId always holds the ID of the lookup being checked, so the exception below names
        // the first view that was not found.
        int missingId = R.id.ImageView;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ImageView);
        if (imageView != null) {
            missingId = R.id.premiumBtn;
            // The premium button must be present, but it is not kept in the binding.
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.premiumBtn) != null) {
                return new ActivitySplashBinding((ConstraintLayout) view, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
