/*
 * Inflates the creation screen's layout and builds an ActivityCreationBinding from it. Each
 * required child is looked up in a fixed order: NativeAd, crossBtn, noPhoto, recyclerView, then
 * title. The first one that is absent stops the chain and is reported by name. CreationActivity
 * passes INSTANCE to its base class as the way to create its binding.
 */
package com.telvinia.photo.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.databinding.ActivityCreationBinding;

import com.telvinia.photo.customViews.CustomImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

/**
 * Inflates activity_creation into an ActivityCreationBinding. It throws if any required child view is
 * absent.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared, stateless instance; CreationActivity hands this one to its base-class constructor.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1, the owning binding class, the method name and its JVM signature describe this
        // object as a reference to ActivityCreationBinding.inflate(LayoutInflater).
        super(1, ActivityCreationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivityCreationBinding;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.activity_creation, null, false);
        // missingId always holds the id currently being checked, so when a lookup fails the throw
        // below names that view. For example, if NativeAd is found but crossBtn is not, the
        // message names crossBtn.
        int missingId = com.telvinia.photo.editor.beauty.R.id.NativeAd;
        FrameLayout nativeAd = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.NativeAd);
        if (nativeAd != null) {
            missingId = com.telvinia.photo.editor.beauty.R.id.crossBtn;
            CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.crossBtn);
            if (crossBtn != null) {
                // The layout root must be a RelativeLayout, or this cast throws ClassCastException
                // instead of the missing-view error.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = com.telvinia.photo.editor.beauty.R.id.noPhoto;
                CustomImageView noPhoto = (CustomImageView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.noPhoto);
                if (noPhoto != null) {
                    missingId = com.telvinia.photo.editor.beauty.R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = com.telvinia.photo.editor.beauty.R.id.title;
                        // title only has to exist; it is not passed into the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.title) != null) {
                            return new ActivityCreationBinding(rootLayout, nativeAd, crossBtn, noPhoto, recyclerView);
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
