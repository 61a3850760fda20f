/*
 * Binds the interstitial_dialog layout: a LinearLayout holding a FrameLayout for an ad and an
 * included loading layout. bind finds adView and then the loading include, whose binding comes
 * from LayoutLoadingBinding.bind. At the first id not found, bind throws a NullPointerException
 * naming it.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.editor.beauty.R;

public final class InterstitialDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout adView;

    /**
     * Binding of the loading include; LayoutLoadingBinding uses that included view itself as its
     * loading root.
     */
    public final LayoutLoadingBinding loading;

    private InterstitialDialogBinding(LinearLayout rootView, FrameLayout adView, LayoutLoadingBinding loading) {
        this.rootView = rootView;
        this.adView = adView;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InterstitialDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InterstitialDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interstitial_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InterstitialDialogBinding bind(View rootView) {
        // adView is checked first, so if both views are missing the message names adView.
        int id = R.id.adView;
        FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);
                // The root must be a LinearLayout; the cast throws otherwise.
                return new InterstitialDialogBinding((LinearLayout) rootView, adView, binding_loading);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
