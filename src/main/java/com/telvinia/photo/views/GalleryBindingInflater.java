/*
 * Inflates the gallery layout and builds an ActivityGalleryBinding from it. Children are looked up
 * in a fixed order: Import, banner, bannerTop, crossBtn, loading, loading2, recyclerView, title.
 * The two loading views are wrapped in their own LayoutLoadingBinding. GalleryActivity passes
 * INSTANCE to its base class as the way to create its binding.
 */
package com.telvinia.photo.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.databinding.ActivityGalleryBinding;
import com.telvinia.photo.editor.beauty.databinding.LayoutLoadingBinding;

import com.telvinia.photo.customViews.CustomImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

/**
 * Inflates activity_gallery into an ActivityGalleryBinding. Children are checked in a fixed order, and the
 * first one missing is named in the exception.
 */
public final class GalleryBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared, stateless instance; GalleryActivity hands this one to its base-class constructor.
     */
    public static final GalleryBindingInflater INSTANCE = new GalleryBindingInflater();

    public GalleryBindingInflater() {
        // Arity 1, owning class, method name and JVM signature describe this object as a reference
        // to ActivityGalleryBinding.inflate(LayoutInflater).
        super(1, ActivityGalleryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivityGalleryBinding;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.activity_gallery, null, false);
        // missingId is updated before each lookup, so a failure names the view being sought. For
        // example, if Import, banner and bannerTop are found but crossBtn is not, the message
        // names crossBtn.
        int missingId = com.telvinia.photo.editor.beauty.R.id.Import;
        TextView importView = (TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.Import);
        if (importView != null) {
            missingId = com.telvinia.photo.editor.beauty.R.id.banner;
            FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.banner);
            if (banner != null) {
                missingId = com.telvinia.photo.editor.beauty.R.id.bannerTop;
                FrameLayout bannerTop = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.bannerTop);
                if (bannerTop != null) {
                    missingId = com.telvinia.photo.editor.beauty.R.id.crossBtn;
                    CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.crossBtn);
                    if (crossBtn != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException rather than the missing-view error.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = com.telvinia.photo.editor.beauty.R.id.loading;
                        // Looked up as a plain View because it is an included layout that is bound
                        // separately.
                        View loadingView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.loading);
                        if (loadingView != null) {
                            // loading and loading2 are each wrapped in their own LayoutLoadingBinding.
                            // GalleryActivity reads loadingRoot from both.
                            LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingView);
                            missingId = com.telvinia.photo.editor.beauty.R.id.loading2;
                            View loading2View = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.loading2);
                            if (loading2View != null) {
                                LayoutLoadingBinding loading2 = LayoutLoadingBinding.bind(loading2View);
                                missingId = com.telvinia.photo.editor.beauty.R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                        com.telvinia.photo.editor.beauty.R.id.recyclerView);
                                if (recyclerView != null) {
                                    missingId = com.telvinia.photo.editor.beauty.R.id.title;
                                    // title only has to exist; it is not stored in the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.title) != null) {
                                        // The two LayoutLoadingBinding objects are passed in the
                                        // order loading, then loading2.
                                        return new ActivityGalleryBinding(rootLayout, importView, banner, bannerTop, crossBtn, loading, loading2, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the failing id to its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
