/*
 * Binds the header layout, a RelativeLayout root with two CustomImageView buttons and a title
 * TextView. bind checks back_button, done_button and title in that order and throws a
 * NullPointerException naming the first one not found. FragmentTextBinding calls bind on its
 * included header view, so a header lacking any of these fails the whole fragment binding.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class HeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CustomImageView backButton;

    public final CustomImageView doneButton;

    public final TextView title;

    /**
     * Private: instances come only from bind, after every required view has been found.
     */
    private HeaderBinding(RelativeLayout rootView, CustomImageView backButton, CustomImageView doneButton,
            TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        // id is reassigned before each nested lookup, so after a failed check it still names the
        // missing view; for example, a missing title leaves id = R.id.title.
        int id = R.id.back_button;
        CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.done_button;
            CustomImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // rootView is cast to RelativeLayout; the header layout's root must be one, or
                    // the cast throws.
                    return new HeaderBinding((RelativeLayout) rootView, backButton, doneButton, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
