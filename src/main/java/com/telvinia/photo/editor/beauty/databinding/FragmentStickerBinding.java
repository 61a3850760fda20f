/*
 * Holds typed references to the views of the fragment_sticker layout: three image views, two
 * recyclers, a sub-feature LinearLayout, two frame layouts and a header include. Both inflate
 * overloads end in bind, which checks eleven IDs in order and wraps the header in HeaderBinding.
 * bottom_layout and main_bottom_layout must exist but are not kept. bind throws naming the first
 * absent ID.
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
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentStickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; this class exposes no public root alias.
     */
    private final RelativeLayout rootView;

    public final CustomImageView ImageView;

    public final CustomImageView delete;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final FrameLayout mainFrameLayout;

    public final RecyclerView stickerFeatureRecycler;

    public final RecyclerView stickerSubFeatureRecycler;

    public final LinearLayout subFeatureView;

    public final CustomImageView viewBtn;

    /**
     * Stores the arguments as given, with no check that they are non-null or from one tree.
     */
    public FragmentStickerBinding(RelativeLayout rootView, CustomImageView ImageView, CustomImageView delete, FrameLayout frameLayout, HeaderBinding header, FrameLayout mainFrameLayout, RecyclerView stickerFeatureRecycler, RecyclerView stickerSubFeatureRecycler, LinearLayout subFeatureView, CustomImageView viewBtn) {
        this.rootView = rootView;
        this.ImageView = ImageView;
        this.delete = delete;
        this.frameLayout = frameLayout;
        this.header = header;
        this.mainFrameLayout = mainFrameLayout;
        this.stickerFeatureRecycler = stickerFeatureRecycler;
        this.stickerSubFeatureRecycler = stickerSubFeatureRecycler;
        this.subFeatureView = subFeatureView;
        this.viewBtn = viewBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentStickerBinding inflate(LayoutInflater inflater) {
        // The result is detached, and the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind receives the inflated layout root in both branches, because attaching happens
        // separately through addView.
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStickerBinding bind(View rootView) {
        int id;
        // id is set before every lookup so that a break carries the failing ID to the exception
        // below.
        missingId: {
            id = R.id.ImageView;
            CustomImageView ImageView = ViewBindings.findChildViewById(rootView, id);
            if (ImageView == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            // Presence checks only: bottom_layout and main_bottom_layout are required but
            // discarded, so deleting either from the layout still breaks binding.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.main_bottom_layout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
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
            // Header binding happens mid-sequence, so an error inside HeaderBinding.bind appears
            // before later views such as viewBtn are checked.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.main_frame_layout;
            FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFrameLayout == null) {
                break missingId;
            }
            id = R.id.sticker_feature_recycler;
            RecyclerView stickerFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (stickerFeatureRecycler == null) {
                break missingId;
            }
            id = R.id.sticker_sub_feature_recycler;
            RecyclerView stickerSubFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (stickerSubFeatureRecycler == null) {
                break missingId;
            }
            id = R.id.sub_feature_view;
            LinearLayout subFeatureView = ViewBindings.findChildViewById(rootView, id);
            if (subFeatureView == null) {
                break missingId;
            }
            id = R.id.viewBtn;
            CustomImageView viewBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentStickerBinding((RelativeLayout) rootView, ImageView, delete, frameLayout, header, mainFrameLayout, stickerFeatureRecycler, stickerSubFeatureRecycler, subFeatureView, viewBtn);
        }
        // For example, if main_bottom_layout is absent, binding stops before delete is looked up
        // and the message names main_bottom_layout.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
