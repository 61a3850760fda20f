/*
 * Builds the camera screen's view binding from a LayoutInflater and is exposed as a one-argument
 * function object. invoke inflates activity_camera with no parent, then looks up each required
 * child in a fixed order, nesting the flash options lookups inside that layout. Before each lookup
 * it records the id it is about to seek, so a null result falls through to a throw naming that id.
 * When all views are found it returns a binding that holds them, including sub-bindings for the
 * flash options and the loading layout.
 */
package com.telvinia.photo.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityCameraBinding;
import com.telvinia.photo.editor.beauty.databinding.CameraControlsBinding;
import com.telvinia.photo.editor.beauty.databinding.LayoutLoadingBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CameraBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CameraBindingInflater INSTANCE = new CameraBindingInflater();

    public CameraBindingInflater() {
        // Arity 1, the name and the JVM signature describe a reference to
        // ActivityCameraBinding.inflate(LayoutInflater); these values are metadata, and invoke
        // does the inflating itself.
        super(1, ActivityCameraBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivityCameraBinding;",
                0);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a LayoutInflater; anything else fails this cast with
        // ClassCastException.
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        // A null parent with attachToRoot false returns the layout's own root, detached, so the
        // caller decides where it goes.
        View rootView = layoutInflater.inflate(R.layout.activity_camera, null, false);
        // missingId always holds the id being sought, starting with bannerTop as the first lookup.
        int missingId = R.id.bannerTop;
        FrameLayout bannerTop = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerTop);
        // A missing view in the flash options throws with that layout's id, any other with the root's
        lookup: {
            if (bannerTop != null) {
                missingId = R.id.cameraSwitch;
                CustomImageView cameraSwitch = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.cameraSwitch);
                if (cameraSwitch != null) {
                    missingId = R.id.cameraView;
                    PreviewView cameraView = (PreviewView) ViewBindings.findChildViewById(rootView, R.id.cameraView);
                    if (cameraView != null) {
                        missingId = R.id.capture;
                        View capture = ViewBindings.findChildViewById(rootView, R.id.capture);
                        if (capture != null) {
                            missingId = R.id.flashOptions;
                            View flashOptions = ViewBindings.findChildViewById(rootView, R.id.flashOptions);
                            if (flashOptions != null) {
                                // Separate tracker for the flash options children, whose names are
                                // resolved through that layout's view.
                                int missingFlashId = R.id.auto;
                                TextView auto = (TextView) ViewBindings.findChildViewById(flashOptions, R.id.auto);
                                if (auto != null) {
                                    // flashOptions must be a LinearLayout or this cast throws
                                    // ClassCastException.
                                    LinearLayout flashRoot = (LinearLayout) flashOptions;
                                    missingFlashId = R.id.off;
                                    TextView off = (TextView) ViewBindings.findChildViewById(flashOptions, R.id.off);
                                    if (off != null) {
                                        missingFlashId = R.id.on;
                                        TextView on = (TextView) ViewBindings.findChildViewById(flashOptions, R.id.on);
                                        if (on != null) {
                                            missingFlashId = R.id.torch;
                                            TextView torch = (TextView) ViewBindings.findChildViewById(flashOptions, R.id.torch);
                                            if (torch != null) {
                                                // The flash layout is passed twice, as the
                                                // sub-binding's root and as its container field.
                                                CameraControlsBinding flashOptionsBinding = new CameraControlsBinding(flashRoot, auto, flashRoot, off, on, torch);
                                                missingId = R.id.ic_back;
                                                CustomImageView icBack = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ic_back);
                                                if (icBack != null) {
                                                    missingId = R.id.ic_flash;
                                                    CustomImageView icFlash = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ic_flash);
                                                    if (icFlash != null) {
                                                        missingId = R.id.loading2;
                                                        View loading2 = ViewBindings.findChildViewById(rootView, R.id.loading2);
                                                        if (loading2 != null) {
                                                            LayoutLoadingBinding loadingBinding = LayoutLoadingBinding.bind(loading2);
                                                            return new ActivityCameraBinding((RelativeLayout) rootView, bannerTop, cameraSwitch,
                                                                    cameraView, capture, flashOptionsBinding, icBack, icFlash, loadingBinding);
                                                        }
                                                    }
                                                }
                                                // Reached when ic_back, ic_flash or loading2 is
                                                // missing; breaking out skips the flash options
                                                // throw below, so the root-level throw is used. For
                                                // example, with ic_flash absent, missingId is
                                                // R.id.ic_flash here.
                                                break lookup;
                                            }
                                        }
                                    }
                                }
                                // Reached only when a flash options child is null; for example, a
                                // missing off leaves missingFlashId at R.id.off, and
                                // getResourceName turns it into its package:type/name form.
                                String resourceName = flashOptions.getResources().getResourceName(missingFlashId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root-level view is missing, either through the break above or when an
        // outer check fails; for example, with capture absent, missingId is R.id.capture here.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
