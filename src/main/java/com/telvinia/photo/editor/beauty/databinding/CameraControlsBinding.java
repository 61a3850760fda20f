/*
 * Gives typed access to the camera_controls layout. bind requires the auto, off, on and torch text
 * views in that order. It then passes the root itself as flashOptions, so that field and getRoot
 * return the same LinearLayout. A missing id aborts with a NullPointerException naming it.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.editor.beauty.R;

public final class CameraControlsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView auto;

    /**
     * Always the same object as the root view; bind supplies rootView for it instead of looking it
     * up.
     */
    public final LinearLayout flashOptions;

    public final TextView off;

    public final TextView on;

    public final TextView torch;

    public CameraControlsBinding(LinearLayout rootView, TextView auto, LinearLayout flashOptions, TextView off, TextView on, TextView torch) {
        this.rootView = rootView;
        this.auto = auto;
        this.flashOptions = flashOptions;
        this.off = off;
        this.on = on;
        this.torch = torch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CameraControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root bind expects.
        View root = inflater.inflate(R.layout.camera_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraControlsBinding bind(View rootView) {
        int id;
        missing: {
            id = R.id.auto;
            TextView auto = ViewBindings.findChildViewById(rootView, id);
            if (auto == null) {
                break missing;
            }

            id = R.id.off;
            TextView off = ViewBindings.findChildViewById(rootView, id);
            if (off == null) {
                break missing;
            }

            id = R.id.on;
            TextView on = ViewBindings.findChildViewById(rootView, id);
            if (on == null) {
                break missing;
            }

            id = R.id.torch;
            TextView torch = ViewBindings.findChildViewById(rootView, id);
            if (torch == null) {
                break missing;
            }

            // findChildViewById only searches below the root, so the root is used directly;
            // casting it twice gives rootView and flashOptions the same reference.
            return new CameraControlsBinding((LinearLayout) rootView, auto, (LinearLayout) rootView, off, on, torch);
        }
        // Reached only after a break, with id naming the first text view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
