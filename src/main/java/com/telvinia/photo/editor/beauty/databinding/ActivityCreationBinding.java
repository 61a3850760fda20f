/*
 * Binds the views of the activity_creation layout to typed fields. inflate builds the layout and
 * passes its root to bind, which checks each required ID in turn and throws a NullPointerException
 * naming the first absent one. getRoot gives back the RelativeLayout root.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityCreationBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout NativeAd;

    public final CustomImageView crossBtn;

    public final CustomImageView noPhoto;

    public final RecyclerView recyclerView;

    public ActivityCreationBinding(RelativeLayout rootView, FrameLayout NativeAd, CustomImageView crossBtn, CustomImageView noPhoto, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.NativeAd = NativeAd;
        this.crossBtn = crossBtn;
        this.noPhoto = noPhoto;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater so the layout root, not the parent, comes back;
        // attachToParent then needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreationBinding bind(View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the throw, with id left at
        // the missing view's ID.
        missing: {
            // Lookups run in this fixed order, so when several views are absent the error names
            // the first of them.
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

            id = R.id.noPhoto;
            CustomImageView noPhoto = ViewBindings.findChildViewById(rootView, id);
            if (noPhoto == null) {
                break missing;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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
            return new ActivityCreationBinding((RelativeLayout) rootView, NativeAd, crossBtn, noPhoto, recyclerView);
        }
        // The resource name rather than the raw number goes into the message, so the missing view
        // is readable in the crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
