/*
 * Binds the views of the activity_camera layout to typed fields so callers reach them without
 * findViewById. inflate builds the layout and hands its root to bind, which looks up each required
 * child by ID in a fixed order and throws on the first one missing. The two included sub-layouts
 * are wrapped in their own binding objects. getRoot returns the layout root for setContentView or
 * for adding to a parent.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityCameraBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bannerTop;

    public final CustomImageView cameraSwitch;

    public final PreviewView cameraView;

    public final View capture;

    /**
     * Binding for the included controls layout, built from the view with ID flashOptions.
     */
    public final CameraControlsBinding flashOptions;

    public final CustomImageView icBack;

    public final CustomImageView icFlash;

    /**
     * Binding for the included loading layout, built from the view with ID loading2.
     */
    public final LayoutLoadingBinding loading2;

    public ActivityCameraBinding(RelativeLayout rootView, FrameLayout bannerTop, CustomImageView cameraSwitch, PreviewView cameraView, View capture, CameraControlsBinding flashOptions, CustomImageView icBack, CustomImageView icFlash, LayoutLoadingBinding loading2) {
        this.rootView = rootView;
        this.bannerTop = bannerTop;
        this.cameraSwitch = cameraSwitch;
        this.cameraView = cameraView;
        this.capture = capture;
        this.flashOptions = flashOptions;
        this.icBack = icBack;
        this.icFlash = icFlash;
        this.loading2 = loading2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root rather than the
        // parent; when attaching is wanted the root is added here. The parent must then be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCameraBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return; id still
        // holds the ID that was being looked up, which the exception after the block names.
        missing: {
            id = R.id.bannerTop;
            FrameLayout bannerTop = ViewBindings.findChildViewById(rootView, id);
            if (bannerTop == null) {
                break missing;
            }

            id = R.id.cameraSwitch;
            CustomImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitch == null) {
                break missing;
            }

            id = R.id.cameraView;
            PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missing;
            }

            id = R.id.capture;
            View capture = ViewBindings.findChildViewById(rootView, id);
            if (capture == null) {
                break missing;
            }

            id = R.id.flashOptions;
            View flashOptionsInclude = ViewBindings.findChildViewById(rootView, id);
            if (flashOptionsInclude == null) {
                break missing;
            }
            // The include is checked for null first, so only a view that exists is handed to the
            // child binding.
            CameraControlsBinding flashOptions = CameraControlsBinding.bind(flashOptionsInclude);

            id = R.id.ic_back;
            CustomImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missing;
            }

            id = R.id.ic_flash;
            CustomImageView icFlash = ViewBindings.findChildViewById(rootView, id);
            if (icFlash == null) {
                break missing;
            }

            id = R.id.loading2;
            View loading2Include = ViewBindings.findChildViewById(rootView, id);
            if (loading2Include == null) {
                break missing;
            }
            LayoutLoadingBinding loading2 = LayoutLoadingBinding.bind(loading2Include);

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityCameraBinding((RelativeLayout) rootView, bannerTop, cameraSwitch, cameraView, capture, flashOptions, icBack, icFlash, loading2);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
