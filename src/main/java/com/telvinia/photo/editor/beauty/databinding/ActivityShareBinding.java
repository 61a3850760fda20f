/*
 * Gives typed access to the twelve required views of the activity_share layout, all plain views
 * with no included layouts. inflate always inflates without attaching and then defers to bind,
 * which checks the ids one by one in declaration order and stops at the first absent one. Every
 * view is required: a single missing id aborts the whole binding with a NullPointerException
 * instead of leaving a null field.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityShareBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view bind was given, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView backgrounds;

    public final TextView blur;

    public final CustomImageView crossBtn;

    public final TextView editImage;

    public final TextView facebook;

    public final TextView filter;

    public final CustomImageView image;

    public final TextView instagram;

    public final TextView more;

    public final TextView neon;

    public final TextView text;

    public final TextView whatsapp;

    /**
     * Stores each argument unchecked; only bind guarantees the fields are non-null, so a direct
     * call may leave nulls.
     */
    public ActivityShareBinding(LinearLayout rootView, TextView backgrounds, TextView blur, CustomImageView crossBtn, TextView editImage, TextView facebook, TextView filter, CustomImageView image, TextView instagram, TextView more, TextView neon, TextView text, TextView whatsapp) {
        this.rootView = rootView;
        this.backgrounds = backgrounds;
        this.blur = blur;
        this.crossBtn = crossBtn;
        this.editImage = editImage;
        this.facebook = facebook;
        this.filter = filter;
        this.image = image;
        this.instagram = instagram;
        this.more = more;
        this.neon = neon;
        this.text = text;
        this.whatsapp = whatsapp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself. When
        // attachToParent is true it is added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShareBinding bind(View rootView) {
        // Updated before every lookup so that, when the block is left early, it still holds the
        // failing id.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error path
        // below.
        missing: {
            id = R.id.backgrounds;
            TextView backgrounds = ViewBindings.findChildViewById(rootView, id);
            if (backgrounds == null) {
                break missing;
            }

            id = R.id.blur;
            TextView blur = ViewBindings.findChildViewById(rootView, id);
            if (blur == null) {
                break missing;
            }

            id = R.id.crossBtn;
            CustomImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missing;
            }

            id = R.id.editImage;
            TextView editImage = ViewBindings.findChildViewById(rootView, id);
            if (editImage == null) {
                break missing;
            }

            id = R.id.facebook;
            TextView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missing;
            }

            id = R.id.filter;
            TextView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missing;
            }

            id = R.id.image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missing;
            }

            id = R.id.instagram;
            TextView instagram = ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missing;
            }

            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missing;
            }

            id = R.id.neon;
            TextView neon = ViewBindings.findChildViewById(rootView, id);
            if (neon == null) {
                break missing;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missing;
            }

            id = R.id.whatsapp;
            TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missing;
            }

            // Reached only when all twelve lookups returned non-null; the cast throws
            // ClassCastException for any other root type.
            return new ActivityShareBinding((LinearLayout) rootView, backgrounds, blur, crossBtn, editImage, facebook, filter, image, instagram, more, neon, text, whatsapp);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so for a missing
        // whatsapp view the message ends in its id/whatsapp entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
