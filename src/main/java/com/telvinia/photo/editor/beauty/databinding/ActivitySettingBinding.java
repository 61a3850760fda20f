/*
 * Gives typed access to the views of the activity_setting layout. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and binds the included loading
 * layout through LayoutLoadingBinding. It then either builds the binding or throws a
 * NullPointerException naming the first id it failed to find. The root must be a LinearLayout
 * because bind casts it.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivitySettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ShapeableImageView ImageView;

    public final TextView LeaveTV;

    public final FrameLayout adView;

    public final CustomImageView crossBtn;

    public final TextView languageTV;

    public final LayoutLoadingBinding loading;

    public final TextView policyTV;

    public final TextView shareTV;

    public final TextView termsTV;

    /**
     * Public, so a binding can be built here without the presence checks that bind performs.
     */
    public ActivitySettingBinding(LinearLayout rootView, ShapeableImageView ImageView, TextView LeaveTV, FrameLayout adView, CustomImageView crossBtn, TextView languageTV, LayoutLoadingBinding loading, TextView policyTV, TextView shareTV, TextView termsTV) {
        this.rootView = rootView;
        this.ImageView = ImageView;
        this.LeaveTV = LeaveTV;
        this.adView = adView;
        this.crossBtn = crossBtn;
        this.languageTV = languageTV;
        this.loading = loading;
        this.policyTV = policyTV;
        this.shareTV = shareTV;
        this.termsTV = termsTV;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which is what bind needs, while the parent still supplies layout
        // params. Attaching is then done by hand, and with attachToParent true a null parent
        // throws.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        // Holds the id of the latest lookup, so after a break it names the missing view.
        int id;
        // Each null lookup breaks out of this labeled block. findChildViewById searches the root's
        // children and their descendants, never the root itself.
        missing: {
            id = R.id.ImageView;
            ShapeableImageView ImageView = ViewBindings.findChildViewById(rootView, id);
            if (ImageView == null) {
                break missing;
            }

            id = R.id.LeaveTV;
            TextView LeaveTV = ViewBindings.findChildViewById(rootView, id);
            if (LeaveTV == null) {
                break missing;
            }

            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missing;
            }

            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missing;
            }

            // forwardBtn, languageIcon and textview must exist too or bind throws, though no field
            // keeps them.
            id = R.id.forwardBtn;
            CustomImageView forwardBtnView = ViewBindings.findChildViewById(rootView, id);
            if (forwardBtnView == null) {
                break missing;
            }

            id = R.id.languageIcon;
            CustomImageView languageIconView = ViewBindings.findChildViewById(rootView, id);
            if (languageIconView == null) {
                break missing;
            }

            id = R.id.languageTV;
            TextView languageTV = ViewBindings.findChildViewById(rootView, id);
            if (languageTV == null) {
                break missing;
            }

            id = R.id.loading;
            View loadingInclude = ViewBindings.findChildViewById(rootView, id);
            if (loadingInclude == null) {
                break missing;
            }
            // If a view is missing inside the included layout, LayoutLoadingBinding.bind throws
            // its own error before the ids below are checked.
            LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingInclude);

            id = R.id.policyTV;
            TextView policyTV = ViewBindings.findChildViewById(rootView, id);
            if (policyTV == null) {
                break missing;
            }

            id = R.id.shareTV;
            TextView shareTV = ViewBindings.findChildViewById(rootView, id);
            if (shareTV == null) {
                break missing;
            }

            id = R.id.termsTV;
            TextView termsTV = ViewBindings.findChildViewById(rootView, id);
            if (termsTV == null) {
                break missing;
            }

            id = R.id.textview;
            TextView textviewView = ViewBindings.findChildViewById(rootView, id);
            if (textviewView == null) {
                break missing;
            }

            return new ActivitySettingBinding((LinearLayout) rootView, ImageView, LeaveTV, adView, crossBtn, languageTV, loading, policyTV, shareTV, termsTV);
        }
        // Example: with both LeaveTV and termsTV absent, the break happens at LeaveTV, so id still
        // equals R.id.LeaveTV and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
