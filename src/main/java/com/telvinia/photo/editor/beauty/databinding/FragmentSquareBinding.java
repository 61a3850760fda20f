/*
 * Holds typed references to the views of the fragment_square layout: a ConstraintLayout root with
 * a SquareView, a recycler, a RangeSlider, a TextView and several image views. Both inflate
 * overloads hand the inflated root to bind, which checks twelve IDs in order. conBottom, header
 * and linearLayoutSeekBar must exist but are not kept, and the header here is not wrapped in a
 * HeaderBinding. The first absent ID aborts binding with an exception naming it.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.square.SquareView;

public final class FragmentSquareBinding implements ViewBinding {
    /**
     * Returned by getRoot; root below is the same object.
     */
    private final ConstraintLayout rootView;

    /** The root view, as the Java callers read it. */
    public final ConstraintLayout root;

    public final FrameLayout banner;

    public final CustomImageView checkBtn;

    public final CustomImageView crossBtn;

    public final FrameLayout frameLayout;

    public final CustomImageView imageViewBackground;

    public final SquareView polishSplashView;

    public final RecyclerView recyclerViewBlur;

    public final RangeSlider seekbarBrush;

    public final TextView textViewValue;

    /**
     * Assigns without checks; bind is what guarantees each argument is non-null.
     */
    public FragmentSquareBinding(ConstraintLayout rootView, FrameLayout banner, CustomImageView checkBtn, CustomImageView crossBtn, FrameLayout frameLayout, CustomImageView imageViewBackground, SquareView polishSplashView, RecyclerView recyclerViewBlur, RangeSlider seekbarBrush, TextView textViewValue) {
        this.rootView = rootView;
        this.root = rootView;
        this.banner = banner;
        this.checkBtn = checkBtn;
        this.crossBtn = crossBtn;
        this.frameLayout = frameLayout;
        this.imageViewBackground = imageViewBackground;
        this.polishSplashView = polishSplashView;
        this.recyclerViewBlur = recyclerViewBlur;
        this.seekbarBrush = seekbarBrush;
        this.textViewValue = textViewValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSquareBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, so adding it to a parent is left to the caller.
        return inflate(inflater, null, false);
    }

    public static FragmentSquareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while bind still
        // receives the layout root itself.
        View root = inflater.inflate(R.layout.fragment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSquareBinding bind(View rootView) {
        int id;
        // Each step writes id before its lookup, so the label's break leaves id pointing at the
        // view that failed.
        missingId: {
            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.checkBtn;
            CustomImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }
            // Presence check only: the result is dropped, so this view is required but no field
            // exposes it.
            id = R.id.conBottom;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            // The header must exist, yet unlike the Fit, Glitch and Removal bindings it is not
            // bound to HeaderBinding here.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.image_view_background;
            CustomImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }
            id = R.id.linearLayoutSeekBar;
            // Another required view that is only checked, not stored.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.polishSplashView;
            SquareView polishSplashView = ViewBindings.findChildViewById(rootView, id);
            if (polishSplashView == null) {
                break missingId;
            }
            id = R.id.recyclerViewBlur;
            RecyclerView recyclerViewBlur = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBlur == null) {
                break missingId;
            }
            id = R.id.seekbar_brush;
            RangeSlider seekbarBrush = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrush == null) {
                break missingId;
            }
            id = R.id.textViewValue;
            TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSquareBinding((ConstraintLayout) rootView, banner, checkBtn, crossBtn, frameLayout, imageViewBackground, polishSplashView, recyclerViewBlur, seekbarBrush, textViewValue);
        }
        // For example, with every view present except textViewValue, all earlier checks pass and
        // id is R.id.textViewValue here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
