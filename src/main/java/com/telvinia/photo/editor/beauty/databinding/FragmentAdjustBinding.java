/*
 * Binds the fragment_adjust layout: a RelativeLayout root holding the adjust RecyclerView, a
 * RangeSlider, a PhotoEditorView, two containers and the included bottom and header layouts.
 * inflate builds the tree and hands its root to bind. bind finds each required child in a fixed
 * order, wraps the two included views in their own binding types, and only then builds the holder.
 * Every field is final and set once in the constructor, so a holder always refers to one inflated
 * tree.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.editor.PhotoEditorView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentAdjustBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** The root view, as the Java callers read it. */
    public final RelativeLayout root;

    public final RecyclerView adjustRecycler;

    public final BottomBarBinding bottom;

    public final LinearLayout bottomLayout;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final PhotoEditorView photoEditorView;

    public final RangeSlider seekbar;

    public FragmentAdjustBinding(RelativeLayout rootView, RecyclerView adjustRecycler, BottomBarBinding bottom, LinearLayout bottomLayout, FrameLayout frameLayout, HeaderBinding header, PhotoEditorView photoEditorView, RangeSlider seekbar) {
        this.rootView = rootView;
        // Both root and the private rootView take the constructor's first argument, so the public
        // field and getRoot() always return the same RelativeLayout.
        this.root = rootView;
        this.adjustRecycler = adjustRecycler;
        this.bottom = bottom;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.header = header;
        this.photoEditorView = photoEditorView;
        this.seekbar = seekbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentAdjustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and adding the root afterwards means bind always gets the layout's
     * root, not the parent. Passing attachToParent true with a null parent fails at addView.
     */
    public static FragmentAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAdjustBinding bind(View rootView) {
        int id;
        // A break leaves id holding the resource being looked up at that moment, and the code
        // after the block turns it into a name for the exception. For example, if adjustRecycler
        // and bottom are found but bottom_layout is not, the message names bottom_layout and no
        // later child is looked up.
        missingId: {
            id = R.id.adjustRecycler;
            RecyclerView adjustRecycler = ViewBindings.findChildViewById(rootView, id);
            if (adjustRecycler == null) {
                break missingId;
            }
            id = R.id.bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // The included view is handed to BottomBarBinding.bind, and the bottom field exposes
            // the resulting binding rather than the raw view.
            BottomBarBinding bottom = BottomBarBinding.bind(bottomView);
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }
            id = R.id.seekbar;
            RangeSlider seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new FragmentAdjustBinding((RelativeLayout) rootView, adjustRecycler, bottom, bottomLayout, frameLayout, header, photoEditorView, seekbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
