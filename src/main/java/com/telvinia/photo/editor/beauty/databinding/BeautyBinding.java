/*
 * Gives typed access to the beauty layout: an included header, two ImgViewTouchAndDraw views and
 * three text views. bind resolves the header include first, wrapping it in a HeaderBinding, then
 * checks the remaining ids in order. It builds the binding only when every one is present. The
 * constructor is private, so bind, reached directly or through inflate, is the only way to obtain
 * an instance.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.draw.ImgViewTouchAndDraw;
import com.telvinia.photo.editor.beauty.R;

public final class BeautyBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Nested binding for the included header, created by HeaderBinding.bind from the include's
     * root view.
     */
    public final HeaderBinding header;

    public final ImgViewTouchAndDraw mImageView;

    public final ImgViewTouchAndDraw mImageView1;

    public final TextView selectEraser;

    public final TextView selectWhite;

    public final TextView selectZoom;

    /**
     * Private: callers cannot skip the lookups, so every field of a returned binding is non-null.
     */
    private BeautyBinding(LinearLayout rootView, HeaderBinding header, ImgViewTouchAndDraw mImageView, ImgViewTouchAndDraw mImageView1, TextView selectEraser, TextView selectWhite, TextView selectZoom) {
        this.rootView = rootView;
        this.header = header;
        this.mImageView = mImageView;
        this.mImageView1 = mImageView1;
        this.selectEraser = selectEraser;
        this.selectWhite = selectWhite;
        this.selectZoom = selectZoom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BeautyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BeautyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeautyBinding bind(View rootView) {
        int id;
        // The label and the later local string share the name missingId, which Java allows because
        // labels live in their own namespace.
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs before the image views are checked, so a view missing inside the header is
            // reported by HeaderBinding.bind even when mImageView is also absent.
            HeaderBinding header = HeaderBinding.bind(headerView);

            id = R.id.mImageView;
            ImgViewTouchAndDraw mImageView = ViewBindings.findChildViewById(rootView, id);
            if (mImageView == null) {
                break missingId;
            }

            id = R.id.mImageView1;
            ImgViewTouchAndDraw mImageView1 = ViewBindings.findChildViewById(rootView, id);
            if (mImageView1 == null) {
                break missingId;
            }

            id = R.id.selectEraser;
            TextView selectEraser = ViewBindings.findChildViewById(rootView, id);
            if (selectEraser == null) {
                break missingId;
            }

            id = R.id.selectWhite;
            TextView selectWhite = ViewBindings.findChildViewById(rootView, id);
            if (selectWhite == null) {
                break missingId;
            }

            id = R.id.selectZoom;
            TextView selectZoom = ViewBindings.findChildViewById(rootView, id);
            if (selectZoom == null) {
                break missingId;
            }

            return new BeautyBinding((LinearLayout) rootView, header, mImageView, mImageView1, selectEraser, selectWhite, selectZoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
