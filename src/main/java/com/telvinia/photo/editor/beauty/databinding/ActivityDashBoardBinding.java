/*
 * Binds the views of the activity_dash_board layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up every required child by ID, wraps the included loading
 * layout in its own binding and returns a new instance. If any lookup fails, bind throws a
 * NullPointerException naming that ID instead of returning a partly filled binding. getRoot
 * returns the RelativeLayout root for setContentView.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityDashBoardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout adFrame;

    public final FrameLayout banner;

    public final ImageView beautify;

    public final ImageView bg;

    public final TextView cameraBtn;

    public final TextView creationBtn;

    public final LinearLayout dashboardLayout;

    public final ImageView drip;

    public final ImageView filter;

    public final TextView galleryBtn;

    /**
     * Binding for the included loading layout, built from the view with ID loading.
     */
    public final LayoutLoadingBinding loading;

    public final CustomImageView menu;

    public final LinearLayout noInternetLayout;

    public final TextView retry;

    /**
     * Takes views already found; bind is the path that checks each one for null before calling
     * this.
     */
    public ActivityDashBoardBinding(RelativeLayout rootView, FrameLayout adFrame, FrameLayout banner, ImageView beautify, ImageView bg, TextView cameraBtn, TextView creationBtn, LinearLayout dashboardLayout, ImageView drip, ImageView filter, TextView galleryBtn, LayoutLoadingBinding loading, CustomImageView menu, LinearLayout noInternetLayout, TextView retry) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.banner = banner;
        this.beautify = beautify;
        this.bg = bg;
        this.cameraBtn = cameraBtn;
        this.creationBtn = creationBtn;
        this.dashboardLayout = dashboardLayout;
        this.drip = drip;
        this.filter = filter;
        this.galleryBtn = galleryBtn;
        this.loading = loading;
        this.menu = menu;
        this.noInternetLayout = noInternetLayout;
        this.retry = retry;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityDashBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDashBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root itself comes back; when
        // attachToParent is true the root is added here, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDashBoardBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this block; id still holds the ID being looked up, and
        // the code after the block reports it.
        missing: {
            // The order of these lookups decides which ID the error names when several views are
            // absent.
            id = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missing;
            }

            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missing;
            }

            id = R.id.beautify;
            ImageView beautify = ViewBindings.findChildViewById(rootView, id);
            if (beautify == null) {
                break missing;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missing;
            }

            id = R.id.cameraBtn;
            TextView cameraBtn = ViewBindings.findChildViewById(rootView, id);
            if (cameraBtn == null) {
                break missing;
            }

            id = R.id.creationBtn;
            TextView creationBtn = ViewBindings.findChildViewById(rootView, id);
            if (creationBtn == null) {
                break missing;
            }

            id = R.id.dashboardLayout;
            LinearLayout dashboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardLayout == null) {
                break missing;
            }

            id = R.id.drip;
            ImageView drip = ViewBindings.findChildViewById(rootView, id);
            if (drip == null) {
                break missing;
            }

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missing;
            }

            id = R.id.galleryBtn;
            TextView galleryBtn = ViewBindings.findChildViewById(rootView, id);
            if (galleryBtn == null) {
                break missing;
            }

            id = R.id.loading;
            View loadingInclude = ViewBindings.findChildViewById(rootView, id);
            if (loadingInclude == null) {
                break missing;
            }
            // Bound as soon as the include is found, before menu is looked up; a view found
            // missing later still ends in the exception, and this binding is then discarded.
            LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingInclude);

            id = R.id.menu;
            CustomImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missing;
            }

            id = R.id.noInternetLayout;
            LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missing;
            }

            id = R.id.retry;
            TextView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missing;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityDashBoardBinding((RelativeLayout) rootView, adFrame, banner, beautify, bg, cameraBtn, creationBtn, dashboardLayout, drip, filter, galleryBtn, loading, menu, noInternetLayout, retry);
        }
        // getResourceName gives the ID's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
