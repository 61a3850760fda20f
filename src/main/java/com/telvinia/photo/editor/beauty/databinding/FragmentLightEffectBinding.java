/*
 * Holds typed references to the views of the fragment_light_effect layout. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, then hand it to bind. bind
 * looks up eight required children in order and wraps the header include in HeaderBinding. It then
 * either builds the binding or throws naming the first missing ID. rootLayout is not looked up as
 * a child: it is the root view itself, so it and getRoot refer to the same RelativeLayout.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentLightEffectBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also passes this same object in as rootLayout.
     */
    private final RelativeLayout rootView;

    public final CustomImageView Imageview;

    public final RangeSlider alphaSeekbar;

    public final CustomImageView delete;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final RecyclerView lightEffectRecycler;

    public final LinearLayout mainBottomLayout;

    public final FrameLayout mainFrameLayout;

    /**
     * bind sets this to the root view, not a child, so any change made through it also affects
     * what getRoot returns.
     */
    public final RelativeLayout rootLayout;

    /**
     * Views are stored as given; the constructor does not verify that they are non-null or belong
     * together.
     */
    public FragmentLightEffectBinding(RelativeLayout rootView, CustomImageView Imageview, RangeSlider alphaSeekbar, CustomImageView delete, FrameLayout frameLayout, HeaderBinding header, RecyclerView lightEffectRecycler, LinearLayout mainBottomLayout, FrameLayout mainFrameLayout, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.Imageview = Imageview;
        this.alphaSeekbar = alphaSeekbar;
        this.delete = delete;
        this.frameLayout = frameLayout;
        this.header = header;
        this.lightEffectRecycler = lightEffectRecycler;
        this.mainBottomLayout = mainBottomLayout;
        this.mainFrameLayout = mainFrameLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentLightEffectBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and stays unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentLightEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_light_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLightEffectBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so the break exit can report which view was absent.
        missingId: {
            id = R.id.Imageview;
            CustomImageView Imageview = ViewBindings.findChildViewById(rootView, id);
            if (Imageview == null) {
                break missingId;
            }
            id = R.id.alpha_seekbar;
            RangeSlider alphaSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (alphaSeekbar == null) {
                break missingId;
            }
            id = R.id.delete;
            CustomImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.light_effect_recycler;
            RecyclerView lightEffectRecycler = ViewBindings.findChildViewById(rootView, id);
            if (lightEffectRecycler == null) {
                break missingId;
            }
            id = R.id.main_bottom_layout;
            LinearLayout mainBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomLayout == null) {
                break missingId;
            }
            id = R.id.main_frame_layout;
            FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFrameLayout == null) {
                break missingId;
            }
            // The root itself is reused as rootLayout instead of searching for a child. The cast
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new FragmentLightEffectBinding((RelativeLayout) rootView, Imageview, alphaSeekbar, delete, frameLayout, header, lightEffectRecycler, mainBottomLayout, mainFrameLayout, rootLayout);
        }
        // Only reachable via break, for example with id equal to R.id.main_frame_layout when every
        // earlier lookup succeeded.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
