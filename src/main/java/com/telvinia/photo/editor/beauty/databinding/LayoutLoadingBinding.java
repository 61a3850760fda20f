/*
 * Binds the layout_loading layout, which has no required children: its root LinearLayout serves
 * both as the binding root and as loadingRoot.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telvinia.photo.editor.beauty.R;

public final class LayoutLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView; bind passes the one view for both.
     */
    public final LinearLayout loadingRoot;

    private LayoutLoadingBinding(LinearLayout rootView, LinearLayout loadingRoot) {
        this.rootView = rootView;
        this.loadingRoot = loadingRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingBinding bind(View rootView) {
        // No child lookups happen here, so the only check is for a null root, and the message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the given view is not a LinearLayout.
        LinearLayout loadingRoot = (LinearLayout) rootView;
        return new LayoutLoadingBinding(loadingRoot, loadingRoot);
    }
}
