/*
 * Holds typed references to the views of the fragment_neon layout, whose root is a
 * ConstraintLayout. Both inflate overloads finish in bind, which looks up eleven children that
 * become fields. It then checks three more only for presence, so the layout must still contain
 * constraint_layout_confirm, header and relativeLayoutEffect even though no field exposes them.
 * Any missing view stops binding with an exception naming the first absent ID. Unlike the other
 * bindings with a header, this one keeps no HeaderBinding.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentNeonBinding implements ViewBinding {
    /**
     * Returned by getRoot; this class has no public root alias.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout banner;

    public final CustomImageView checkBtn;

    public final CustomImageView crossBtn;

    public final CustomImageView delete;

    public final CustomImageView imageViewBack;

    public final CustomImageView imageViewBackground;

    public final CustomImageView imageViewCover;

    public final CustomImageView imageViewFont;

    public final RecyclerView recyclerViewNeon;

    /**
     * A child RelativeLayout found by ID, separate from the ConstraintLayout held in rootView.
     */
    public final RelativeLayout relativeLayoutRootView;

    public final RangeSlider seekBarOpacity;

    /**
     * Stores the views as given with no checks, so direct callers must supply a consistent,
     * non-null set.
     */
    public FragmentNeonBinding(ConstraintLayout rootView, FrameLayout banner, CustomImageView checkBtn, CustomImageView crossBtn, CustomImageView delete, CustomImageView imageViewBack, CustomImageView imageViewBackground, CustomImageView imageViewCover, CustomImageView imageViewFont, RecyclerView recyclerViewNeon, RelativeLayout relativeLayoutRootView, RangeSlider seekBarOpacity) {
        this.rootView = rootView;
        this.banner = banner;
        this.checkBtn = checkBtn;
        this.crossBtn = crossBtn;
        this.delete = delete;
        this.imageViewBack = imageViewBack;
        this.imageViewBackground = imageViewBackground;
        this.imageViewCover = imageViewCover;
        this.imageViewFont = imageViewFont;
        this.recyclerViewNeon = recyclerViewNeon;
        this.relativeLayoutRootView = relativeLayoutRootView;
        this.seekBarOpacity = seekBarOpacity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNeonBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    public static FragmentNeonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView afterwards so bind receives the layout root, not the parent
        // that inflate would return when attaching.
        View root = inflater.inflate(R.layout.fragment_neon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNeonBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order, and each sets id first; the first null breaks out with id
        // naming that view.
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
            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.delete;
            CustomImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.imageViewBack;
            CustomImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }
            id = R.id.imageViewBackground;
            CustomImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }
            id = R.id.imageViewCover;
            CustomImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCover == null) {
                break missingId;
            }
            id = R.id.imageViewFont;
            CustomImageView imageViewFont = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFont == null) {
                break missingId;
            }
            id = R.id.recyclerViewNeon;
            RecyclerView recyclerViewNeon = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNeon == null) {
                break missingId;
            }
            id = R.id.relativeLayoutRootView;
            RelativeLayout relativeLayoutRootView = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutRootView == null) {
                break missingId;
            }
            id = R.id.seekBarOpacity;
            RangeSlider seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOpacity == null) {
                break missingId;
            }
            // The next three checks only require the views to exist and drop the results. Removing
            // any of them from the layout therefore makes bind throw, even though no field refers
            // to them.
            id = R.id.constraint_layout_confirm;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.header;
            // The header is only tested for presence here, not bound to HeaderBinding.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.relativeLayoutEffect;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentNeonBinding((ConstraintLayout) rootView, banner, checkBtn, crossBtn, delete, imageViewBack, imageViewBackground, imageViewCover, imageViewFont, recyclerViewNeon, relativeLayoutRootView, seekBarOpacity);
        }
        // For example, a layout lacking relativeLayoutEffect but holding all earlier views gets
        // past every field lookup and reports that ID here.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
