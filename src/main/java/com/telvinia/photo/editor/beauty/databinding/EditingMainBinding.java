/*
 * Gives typed access to the editing_main layout: a bottom LinearLayout, two CustomImageView
 * buttons, two RecyclerViews, an ImageView and an included options layout. bind resolves the ids
 * in a fixed order and wraps the options include in an EditingOptionsBinding before checking
 * recyclerView last. Only bind can create instances, since the constructor is private, and any
 * missing id aborts with a NullPointerException naming it.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class EditingMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout bottomLayout;

    public final CustomImageView checkBtn;

    public final CustomImageView crossBtn;

    public final RecyclerView featureRecycler;

    public final ImageView imageView;

    /**
     * Nested binding for the included options layout, produced by EditingOptionsBinding.bind.
     */
    public final EditingOptionsBinding options;

    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind with all fields non-null.
     */
    private EditingMainBinding(LinearLayout rootView, LinearLayout bottomLayout, CustomImageView checkBtn,
            CustomImageView crossBtn, RecyclerView featureRecycler, ImageView imageView,
            EditingOptionsBinding options, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.checkBtn = checkBtn;
        this.crossBtn = crossBtn;
        this.featureRecycler = featureRecycler;
        this.imageView = imageView;
        this.options = options;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditingMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditingMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives this layout's root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.editing_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditingMainBinding bind(View rootView) {
        // Last id attempted; the error path turns it into a resource name.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.checkBtn;
            CustomImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }
            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.featureRecycler;
            RecyclerView featureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (featureRecycler == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.options;
            View options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }
            // The options include is bound before recyclerView is checked, so a fault inside it
            // surfaces from EditingOptionsBinding.bind first. When recyclerView alone is missing,
            // the options binding just built is discarded as bind throws.
            EditingOptionsBinding binding_options = EditingOptionsBinding.bind(options);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new EditingMainBinding((LinearLayout) rootView, bottomLayout, checkBtn, crossBtn, featureRecycler,
                    imageView, binding_options, recyclerView);
        }
        // Reached only through a break from the labeled block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
