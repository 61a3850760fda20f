/*
 * Binds the views of the activity_preview layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up each required child by ID in order and throws a
 * NullPointerException naming the first one missing. getRoot returns the RelativeLayout root for
 * setContentView.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout NativeAd;

    public final CustomImageView crossBtn;

    /**
     * A CustomImageView, like the two buttons, looked up by ID image.
     */
    public final CustomImageView image;

    public final CustomImageView share;

    public ActivityPreviewBinding(RelativeLayout rootView, FrameLayout NativeAd, CustomImageView crossBtn, CustomImageView image, CustomImageView share) {
        this.rootView = rootView;
        this.NativeAd = NativeAd;
        this.crossBtn = crossBtn;
        this.image = image;
        this.share = share;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back instead of the parent;
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreviewBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block; id still holds the ID being looked
        // up, which the code after the block reports.
        missing: {
            id = R.id.NativeAd;
            FrameLayout NativeAd = ViewBindings.findChildViewById(rootView, id);
            if (NativeAd == null) {
                break missing;
            }

            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missing;
            }

            id = R.id.image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missing;
            }

            id = R.id.share;
            CustomImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missing;
            }

            // The title view must exist for bind to succeed, though the binding keeps no field for
            // it.
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missing;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityPreviewBinding((RelativeLayout) rootView, NativeAd, crossBtn, image, share);
        }
        // getResourceName gives the ID's package:type/name form, so the message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
