/*
 * Binds the fragment_filters layout: a RelativeLayout root holding a filter RecyclerView, a
 * PhotoEditorView inside a wrapper RelativeLayout, a bottom LinearLayout and the included bottom
 * and header layouts. bind finds the required children in a fixed order, binds the two included
 * views through their own binding types, and builds the holder only when all are present. The root
 * is reachable three ways: getRoot(), the public root field and mainLayout all refer to the same
 * view.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.editor.PhotoEditorView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentFiltersBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** The root view, as the Java callers read it. */
    public final RelativeLayout root;

    public final BottomBarBinding bottom;

    public final LinearLayout bottomLayout;

    public final RecyclerView filterRecycler;

    public final HeaderBinding header;

    public final RelativeLayout mainLayout;

    public final PhotoEditorView photoEditorView;

    public final RelativeLayout relativeLayoutWrapperPhoto;

    public FragmentFiltersBinding(RelativeLayout rootView, BottomBarBinding bottom, LinearLayout bottomLayout, RecyclerView filterRecycler, HeaderBinding header, RelativeLayout mainLayout, PhotoEditorView photoEditorView, RelativeLayout relativeLayoutWrapperPhoto) {
        this.rootView = rootView;
        // Both fields take the constructor's first argument, so root and getRoot() cannot diverge.
        this.root = rootView;
        this.bottom = bottom;
        this.bottomLayout = bottomLayout;
        this.filterRecycler = filterRecycler;
        this.header = header;
        this.mainLayout = mainLayout;
        this.photoEditorView = photoEditorView;
        this.relativeLayoutWrapperPhoto = relativeLayoutWrapperPhoto;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only during inflation unless attachToParent is true. Attaching is a
     * separate addView call, so a null parent with attachToParent true throws a
     * NullPointerException.
     */
    public static FragmentFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFiltersBinding bind(View rootView) {
        int id;
        // The first failed lookup leaves the block with id set to that child. If only
        // relative_layout_wrapper_photo is absent, bottom and header have already been bound, and
        // both bindings are dropped when the exception is thrown.
        missingId: {
            id = R.id.bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            BottomBarBinding bottom = BottomBarBinding.bind(bottomView);
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.filterRecycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            // mainLayout is the root itself cast to RelativeLayout, not a separate child, so it
            // needs no lookup and is never reported as missing. A root of another type fails here
            // with ClassCastException.
            RelativeLayout mainLayout = (RelativeLayout) rootView;
            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }
            id = R.id.relative_layout_wrapper_photo;
            RelativeLayout relativeLayoutWrapperPhoto = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutWrapperPhoto == null) {
                break missingId;
            }
            // The same rootView is passed as both rootView and mainLayout, so after construction
            // root, mainLayout and getRoot() are one object.
            return new FragmentFiltersBinding((RelativeLayout) rootView, bottom, bottomLayout, filterRecycler, header, mainLayout, photoEditorView, relativeLayoutWrapperPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
