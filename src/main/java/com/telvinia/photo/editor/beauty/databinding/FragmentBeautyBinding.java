/*
 * Binds the fragment_beauty layout: a ConstraintLayout root with a NestedScrollView, five TextView
 * options (cheek, eye, face, lip, whiten), an included header and a CustomImageView named
 * photoEditorView. bind walks the required ids in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. Otherwise it passes every reference to the
 * constructor in one call. The layout field is not a separate child but the root itself.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentBeautyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NestedScrollView bottomLayout;

    public final TextView cheek;

    public final TextView eye;

    public final TextView face;

    public final HeaderBinding header;

    public final ConstraintLayout layout;

    public final TextView lip;

    public final CustomImageView photoEditorView;

    public final TextView whiten;

    /**
     * The constructor is public, so a holder can also be built from views obtained elsewhere,
     * without the presence checks bind performs.
     */
    public FragmentBeautyBinding(ConstraintLayout rootView, NestedScrollView bottomLayout, TextView cheek, TextView eye, TextView face, HeaderBinding header, ConstraintLayout layout, TextView lip, CustomImageView photoEditorView, TextView whiten) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cheek = cheek;
        this.eye = eye;
        this.face = face;
        this.header = header;
        this.layout = layout;
        this.lip = lip;
        this.photoEditorView = photoEditorView;
        this.whiten = whiten;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBeautyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only during inflation unless attachToParent is true. In that case the
     * root is added with addView, which needs a non-null parent.
     */
    public static FragmentBeautyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBeautyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_layout;
            NestedScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cheek;
            TextView cheek = ViewBindings.findChildViewById(rootView, id);
            if (cheek == null) {
                break missingId;
            }

            id = R.id.eye;
            TextView eye = ViewBindings.findChildViewById(rootView, id);
            if (eye == null) {
                break missingId;
            }

            id = R.id.face;
            TextView face = ViewBindings.findChildViewById(rootView, id);
            if (face == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header view is passed to HeaderBinding.bind, and the holder stores that binding,
            // so callers reach the header's own views through header.
            HeaderBinding header = HeaderBinding.bind(headerView);

            // layout needs no lookup because it is the root cast to ConstraintLayout, so layout
            // and getRoot() are the same object. A root of another type throws ClassCastException
            // here, before lip, photoEditorView and whiten are checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = R.id.lip;
            TextView lip = ViewBindings.findChildViewById(rootView, id);
            if (lip == null) {
                break missingId;
            }

            id = R.id.photoEditorView;
            CustomImageView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }

            id = R.id.whiten;
            TextView whiten = ViewBindings.findChildViewById(rootView, id);
            if (whiten == null) {
                break missingId;
            }

            return new FragmentBeautyBinding((ConstraintLayout) rootView, bottomLayout, cheek, eye, face, header, layout, lip, photoEditorView, whiten);
        }
        // id still holds the resource that was missing when the block was left. For example, it is
        // R.id.eye if bottom_layout and cheek were found but eye was not, and getResourceName
        // turns that id into the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
