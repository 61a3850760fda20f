/*
 * Holds typed references to the redo and undo CustomImageView children of the editing_options
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and pass it to bind,
 * and bind either returns a complete holder or throws.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class EditingOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomImageView redo;

    public final CustomImageView undo;

    private EditingOptionsBinding(LinearLayout rootView, CustomImageView redo, CustomImageView undo) {
        this.rootView = rootView;
        this.redo = redo;
        this.undo = undo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditingOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so bind receives the layout's own root and the parent only
     * supplies layout params. The root is added by hand when attachToParent is true, so parent
     * must then be non-null or addView throws a NullPointerException.
     */
    public static EditingOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editing_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditingOptionsBinding bind(View rootView) {
        int id;
        // id tracks the resource being looked up, so a break reports the first missing child. For
        // example, if redo is found but undo is not, the message names undo.
        missingId: {
            id = R.id.redo;
            CustomImageView redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }
            id = R.id.undo;
            CustomImageView undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }
            return new EditingOptionsBinding((LinearLayout) rootView, redo, undo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
