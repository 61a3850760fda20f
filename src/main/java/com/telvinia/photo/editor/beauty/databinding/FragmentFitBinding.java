/*
 * Keeps typed references to the views of the fragment_fit layout. Both inflate overloads end in
 * bind, which can also be called on a root inflated elsewhere. bind finds each required child
 * under the root and binds the header and options includes to their own binding types. It
 * constructs the instance only when every view exists; otherwise it throws, naming the first
 * missing ID. All fields are final and set once, so one instance always refers to one view tree.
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
import com.google.android.material.slider.Slider;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentFitBinding implements ViewBinding {
    /**
     * Returned by getRoot; the public root field holds the same object.
     */
    private final RelativeLayout rootView;

    /** The root view, as the Java callers read it. */
    public final RelativeLayout root;

    public final CustomImageView Imageview;

    public final LinearLayout bottomLayout;

    public final RecyclerView fitColorRecycler;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final OptionsBinding options;

    public final CustomImageView plainUndo;

    public final Slider seekbar;

    /**
     * Nothing is checked here, so a caller that skips bind must pass non-null views taken from one
     * tree.
     */
    public FragmentFitBinding(RelativeLayout rootView, CustomImageView Imageview, LinearLayout bottomLayout, RecyclerView fitColorRecycler, FrameLayout frameLayout, HeaderBinding header, OptionsBinding options, CustomImageView plainUndo, Slider seekbar) {
        this.rootView = rootView;
        this.root = rootView;
        this.Imageview = Imageview;
        this.bottomLayout = bottomLayout;
        this.fitColorRecycler = fitColorRecycler;
        this.frameLayout = frameLayout;
        this.header = header;
        this.options = options;
        this.plainUndo = plainUndo;
        this.seekbar = seekbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFitBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentFitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params while attaching stays
        // in this method. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_fit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFitBinding bind(View rootView) {
        int id;
        // Every lookup stores its ID in id first, so a break leaves id naming the missing view.
        // This order decides which one is reported when several are absent.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.fitColorRecycler;
            RecyclerView fitColorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (fitColorRecycler == null) {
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
            id = R.id.Imageview;
            CustomImageView Imageview = ViewBindings.findChildViewById(rootView, id);
            if (Imageview == null) {
                break missingId;
            }
            id = R.id.options;
            View optionsView = ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }
            OptionsBinding options = OptionsBinding.bind(optionsView);
            id = R.id.plain_undo;
            CustomImageView plainUndo = ViewBindings.findChildViewById(rootView, id);
            if (plainUndo == null) {
                break missingId;
            }
            id = R.id.seekbar;
            Slider seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }
            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new FragmentFitBinding((RelativeLayout) rootView, Imageview, bottomLayout, fitColorRecycler, frameLayout, header, options, plainUndo, seekbar);
        }
        // Reached only by a break, for example with id equal to R.id.seekbar when only the slider
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
