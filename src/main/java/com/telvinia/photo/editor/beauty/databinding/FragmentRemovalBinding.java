/*
 * Holds typed references to the views of the fragment_removal layout: an ImageEditorView, two
 * recyclers, an undo image view, a plain layout and a header include. bind looks them up in order
 * and binds the header to HeaderBinding. It finally requires bottom_layout to exist without
 * storing it, and the first missing view aborts with an exception naming its ID. The inflate
 * overloads only inflate, optionally attach, and delegate to bind.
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
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.ImageEditorView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentRemovalBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView featureRecycler;

    /**
     * Typed as RelativeLayout because bind assigns the R.id.frame_layout lookup to that type, so a
     * view of another type under that ID throws ClassCastException in bind.
     */
    public final RelativeLayout frameLayout;

    public final HeaderBinding header;

    public final ImageEditorView photoEditorView;

    public final RecyclerView plainImageRecycler;

    public final LinearLayout plainLayout;

    public final CustomImageView plainUndo;

    /**
     * No validation happens here; only bind guarantees every view is non-null.
     */
    public FragmentRemovalBinding(RelativeLayout rootView, RecyclerView featureRecycler, RelativeLayout frameLayout, HeaderBinding header, ImageEditorView photoEditorView, RecyclerView plainImageRecycler, LinearLayout plainLayout, CustomImageView plainUndo) {
        this.rootView = rootView;
        this.featureRecycler = featureRecycler;
        this.frameLayout = frameLayout;
        this.header = header;
        this.photoEditorView = photoEditorView;
        this.plainImageRecycler = plainImageRecycler;
        this.plainLayout = plainLayout;
        this.plainUndo = plainUndo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentRemovalBinding inflate(LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentRemovalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_removal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRemovalBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break hands the failing ID to the message below.
        missingId: {
            id = R.id.feature_recycler;
            RecyclerView featureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (featureRecycler == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Bound before photoEditorView is looked up, so any failure inside HeaderBinding.bind
            // comes before later missing views are detected.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.photoEditorView;
            ImageEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }
            id = R.id.plain_image_recycler;
            RecyclerView plainImageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (plainImageRecycler == null) {
                break missingId;
            }
            id = R.id.plain_layout;
            LinearLayout plainLayout = ViewBindings.findChildViewById(rootView, id);
            if (plainLayout == null) {
                break missingId;
            }
            id = R.id.plain_undo;
            CustomImageView plainUndo = ViewBindings.findChildViewById(rootView, id);
            if (plainUndo == null) {
                break missingId;
            }
            // bottom_layout must exist but is not kept; its absence still makes bind throw.
            id = R.id.bottom_layout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentRemovalBinding((RelativeLayout) rootView, featureRecycler, frameLayout, header, photoEditorView, plainImageRecycler, plainLayout, plainUndo);
        }
        // For example, with only plain_undo absent, id is R.id.plain_undo here.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
