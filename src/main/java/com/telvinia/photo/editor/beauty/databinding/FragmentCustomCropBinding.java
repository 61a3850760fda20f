/*
 * Binds the fragment_custom_crop layout: a RelativeLayout root with a CropImageView, a crop
 * feature RecyclerView, a FrameLayout and an included header. It also holds width and height
 * EditText fields, each inside its own LinearLayout, plus a surrounding ratio LinearLayout.
 * inflate produces the tree and delegates to bind, which resolves all nine children in a fixed
 * order and refuses to build a holder if any is absent. The holder's fields are final, so it stays
 * tied to the tree it was bound to.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentCustomCropBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView cropFeatureRecycler;

    public final CropImageView cropImageView;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final LinearLayout heightLayout;

    public final EditText ratioHeight;

    public final LinearLayout ratioLayout;

    public final EditText ratioWidth;

    public final LinearLayout widthLayout;

    /**
     * The constructor is public and makes no null checks, so a holder assembled here skips the
     * presence checks that bind enforces.
     */
    public FragmentCustomCropBinding(RelativeLayout rootView, RecyclerView cropFeatureRecycler, CropImageView cropImageView, FrameLayout frameLayout, HeaderBinding header, LinearLayout heightLayout, EditText ratioHeight, LinearLayout ratioLayout, EditText ratioWidth, LinearLayout widthLayout) {
        this.rootView = rootView;
        this.cropFeatureRecycler = cropFeatureRecycler;
        this.cropImageView = cropImageView;
        this.frameLayout = frameLayout;
        this.header = header;
        this.heightLayout = heightLayout;
        this.ratioHeight = ratioHeight;
        this.ratioLayout = ratioLayout;
        this.ratioWidth = ratioWidth;
        this.widthLayout = widthLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is the same as inflating with a null parent and no attach, so the root is not added
     * anywhere and the caller must place getRoot() itself.
     */
    public static FragmentCustomCropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and adding afterwards hands bind the layout's own root rather than the
     * parent. Passing attachToParent true with a null parent throws at addView.
     */
    public static FragmentCustomCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCustomCropBinding bind(View rootView) {
        int id;
        // Lookups run in this order: crop_feature_recycler, cropImageView, frame_layout, header,
        // height_layout, ratio_height, ratio_layout, ratio_width, width_layout. The first one
        // missing ends the block, and the later ones are not searched.
        missingId: {
            id = R.id.crop_feature_recycler;
            RecyclerView cropFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cropFeatureRecycler == null) {
                break missingId;
            }
            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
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
            // The stored header is the binding that HeaderBinding.bind returns for the found view,
            // not the view itself.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.height_layout;
            LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightLayout == null) {
                break missingId;
            }
            id = R.id.ratio_height;
            EditText ratioHeight = ViewBindings.findChildViewById(rootView, id);
            if (ratioHeight == null) {
                break missingId;
            }
            id = R.id.ratio_layout;
            LinearLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratioLayout == null) {
                break missingId;
            }
            id = R.id.ratio_width;
            EditText ratioWidth = ViewBindings.findChildViewById(rootView, id);
            if (ratioWidth == null) {
                break missingId;
            }
            id = R.id.width_layout;
            LinearLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
            if (widthLayout == null) {
                break missingId;
            }
            return new FragmentCustomCropBinding((RelativeLayout) rootView, cropFeatureRecycler, cropImageView, frameLayout, header, heightLayout, ratioHeight, ratioLayout, ratioWidth, widthLayout);
        }
        // id still holds the failing resource, for example R.id.ratio_width when every earlier
        // child was found, and getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
