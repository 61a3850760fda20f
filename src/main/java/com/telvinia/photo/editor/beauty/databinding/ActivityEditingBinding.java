/*
 * Binds the views of the activity_editing layout to typed fields: two frames and an included
 * loading layout. inflate builds the layout and passes its root to bind, which checks each
 * required ID in turn and throws a NullPointerException naming the first absent one. getRoot
 * returns the LinearLayout root.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.editor.beauty.R;

public final class ActivityEditingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout bannerTop;

    public final FrameLayout container;

    public final LayoutLoadingBinding loading;

    /**
     * Private, so bind is the only way to obtain an instance and every field has been checked
     * non-null first.
     */
    private ActivityEditingBinding(LinearLayout rootView, FrameLayout bannerTop, FrameLayout container,
            LayoutLoadingBinding loading) {
        this.rootView = rootView;
        this.bannerTop = bannerTop;
        this.container = container;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned;
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_editing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditingBinding bind(View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the throw, with id left at
        // the ID that was not found.
        missingId: {
            id = R.id.bannerTop;
            FrameLayout bannerTop = ViewBindings.findChildViewById(rootView, id);
            if (bannerTop == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Wraps the included loading view in its own binding once it is known to exist.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityEditingBinding((LinearLayout) rootView, bannerTop, container, binding_loading);
        }
        // The resource name makes the missing ID readable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
