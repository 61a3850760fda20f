/*
 * Gives typed access to the bottom_bar layout, a LinearLayout holding cancelButton and
 * confirmButton as CustomImageView. bind checks the two ids in that order and either returns the
 * binding or throws naming the first one absent.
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

public final class BottomBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomImageView cancelButton;

    public final CustomImageView confirmButton;

    public BottomBarBinding(LinearLayout rootView, CustomImageView cancelButton, CustomImageView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomBarBinding bind(View rootView) {
        // Tracks the id being checked so the error path can name it.
        int id;
        missingId: {
            id = R.id.cancelButton;
            CustomImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            CustomImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new BottomBarBinding((LinearLayout) rootView, cancelButton, confirmButton);
        }
        // Example: if only confirmButton is missing, cancelButton passes, id becomes
        // R.id.confirmButton, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
