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

public final class GlitchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** The root view, as the Java callers read it. */
    public final RelativeLayout root;

    public final RecyclerView glitchRV;

    public final CustomImageView imageView;

    public final BottomBarBinding bottomBar;

    public final LinearLayout bottomLayout;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public GlitchBinding(RelativeLayout rootView, RecyclerView glitchRV, CustomImageView imageView, BottomBarBinding bottomBar, LinearLayout bottomLayout, FrameLayout frameLayout, HeaderBinding header) {
        this.rootView = rootView;
        this.root = rootView;
        this.glitchRV = glitchRV;
        this.imageView = imageView;
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.header = header;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GlitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GlitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_glitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GlitchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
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
            RecyclerView glitchRV = ViewBindings.findChildViewById(rootView, id);
            if (glitchRV == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.Imageview;
            CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            return new GlitchBinding((RelativeLayout) rootView, glitchRV, imageView, bottomBar, bottomLayout, frameLayout, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
