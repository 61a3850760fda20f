/*
 * Binds the views of the activity_gallery layout to typed fields, including two separate included
 * loading layouts. inflate builds the layout and hands its root to bind, which looks up every
 * required child by ID in a fixed order. The first missing one makes bind throw a
 * NullPointerException naming it, so no binding is returned with null fields. getRoot returns the
 * RelativeLayout root.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityGalleryBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView Import;

    public final FrameLayout banner;

    public final FrameLayout bannerTop;

    public final CustomImageView crossBtn;

    /**
     * Binding for the include with ID loading.
     */
    public final LayoutLoadingBinding loading;

    /**
     * A second, independent binding for the include with ID loading2; the two share a type but
     * wrap different views.
     */
    public final LayoutLoadingBinding loading2;

    public final RecyclerView recyclerView;

    public ActivityGalleryBinding(RelativeLayout rootView, TextView Import, FrameLayout banner, FrameLayout bannerTop, CustomImageView crossBtn, LayoutLoadingBinding loading, LayoutLoadingBinding loading2, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.Import = Import;
        this.banner = banner;
        this.bannerTop = bannerTop;
        this.crossBtn = crossBtn;
        this.loading = loading;
        this.loading2 = loading2;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root itself comes back; when
        // attachToParent is true the root is added here and the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGalleryBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block; id still holds the ID being looked
        // up, which the exception after the block names.
        missing: {
            // These lookups run in a fixed order, so when several views are absent the error names
            // the first one reached.
            id = R.id.Import;
            TextView Import = ViewBindings.findChildViewById(rootView, id);
            if (Import == null) {
                break missing;
            }

            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missing;
            }

            id = R.id.bannerTop;
            FrameLayout bannerTop = ViewBindings.findChildViewById(rootView, id);
            if (bannerTop == null) {
                break missing;
            }

            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missing;
            }

            id = R.id.loading;
            View loadingInclude = ViewBindings.findChildViewById(rootView, id);
            if (loadingInclude == null) {
                break missing;
            }
            // Each include is null-checked before it is wrapped, so only views that exist reach
            // the child binding.
            LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingInclude);

            id = R.id.loading2;
            View loading2Include = ViewBindings.findChildViewById(rootView, id);
            if (loading2Include == null) {
                break missing;
            }
            LayoutLoadingBinding loading2 = LayoutLoadingBinding.bind(loading2Include);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing;
            }

            // The title view must exist for bind to succeed, though the binding keeps no field for
            // it.
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missing;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityGalleryBinding((RelativeLayout) rootView, Import, banner, bannerTop, crossBtn, loading, loading2, recyclerView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
