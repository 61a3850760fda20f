/*
 * Holds typed references to the views of the fragment_glitch layout, built only through bind,
 * which both inflate overloads call after inflating. bind checks the bottom bar include, bottom
 * layout, frame layout, GlitchRV, header include and Imageview in that order. It wraps the two
 * includes in BottomBarBinding and HeaderBinding. On the first absent ID it throws, naming that
 * ID, instead of returning a partial binding.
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
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentGlitchBinding implements ViewBinding {
    /**
     * Same object as root; getRoot returns this one.
     */
    private final RelativeLayout rootView;

    /** The root view, as the Java callers read it. */
    public final RelativeLayout root;

    public final RecyclerView GlitchRV;

    public final CustomImageView Imageview;

    public final BottomBarBinding bottom;

    public final LinearLayout bottomLayout;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public FragmentGlitchBinding(RelativeLayout rootView, RecyclerView GlitchRV, CustomImageView Imageview, BottomBarBinding bottom, LinearLayout bottomLayout, FrameLayout frameLayout, HeaderBinding header) {
        this.rootView = rootView;
        this.root = rootView;
        this.GlitchRV = GlitchRV;
        this.Imageview = Imageview;
        this.bottom = bottom;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.header = header;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentGlitchBinding inflate(LayoutInflater inflater) {
        // Leaves the root detached, so adding getRoot to a parent is left to the caller.
        return inflate(inflater, null, false);
    }

    public static FragmentGlitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating so that bind always receives the
        // layout root itself rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_glitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGlitchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            // The include is bound before the remaining lookups, so a failure inside
            // BottomBarBinding.bind surfaces from there, not as this method's missing-view
            // message.
            BottomBarBinding bottom = BottomBarBinding.bind(bottomBarView);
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
            id = R.id.GlitchRV;
            RecyclerView GlitchRV = ViewBindings.findChildViewById(rootView, id);
            if (GlitchRV == null) {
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
            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentGlitchBinding((RelativeLayout) rootView, GlitchRV, Imageview, bottom, bottomLayout, frameLayout, header);
        }
        // id holds the last ID tried, for example R.id.GlitchRV when the bar and both layouts were
        // found but the recycler was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
