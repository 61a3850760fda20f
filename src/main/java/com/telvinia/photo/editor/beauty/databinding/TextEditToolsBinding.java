/*
 * Binds the text_edit_tools layout, which FragmentTextBinding binds as its edit_layout include.
 * The layout has six required CustomImageView children under a LinearLayout root. bind looks them
 * up in a fixed order and throws a NullPointerException naming the first one missing.
 * editTextContainer is never looked up by id: it is the root view itself, so the holder keeps the
 * same LinearLayout in two fields.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class TextEditToolsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomImageView alignCenter;

    public final CustomImageView alignLeft;

    public final CustomImageView alignRight;

    public final CustomImageView capAllText;

    public final CustomImageView capFirstText;

    /**
     * Same object as rootView, not a separate child view.
     */
    public final LinearLayout editTextContainer;

    public final CustomImageView smallAllText;

    /**
     * Public constructor with no checks; bind is the path that guarantees every view is non-null.
     */
    public TextEditToolsBinding(LinearLayout rootView, CustomImageView alignCenter, CustomImageView alignLeft, CustomImageView alignRight, CustomImageView capAllText, CustomImageView capFirstText, LinearLayout editTextContainer, CustomImageView smallAllText) {
        this.rootView = rootView;
        this.alignCenter = alignCenter;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.capAllText = capAllText;
        this.capFirstText = capFirstText;
        this.editTextContainer = editTextContainer;
        this.smallAllText = smallAllText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextEditToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextEditToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_edit_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextEditToolsBinding bind(View rootView) {
        int id;
        // Labeled block: a null lookup breaks to the throw after it; a full pass ends in the
        // return.
        missingId: {
            id = R.id.align_center;
            CustomImageView alignCenter = ViewBindings.findChildViewById(rootView, id);
            if (alignCenter == null) {
                break missingId;
            }
            id = R.id.align_left;
            CustomImageView alignLeft = ViewBindings.findChildViewById(rootView, id);
            if (alignLeft == null) {
                break missingId;
            }
            id = R.id.align_right;
            CustomImageView alignRight = ViewBindings.findChildViewById(rootView, id);
            if (alignRight == null) {
                break missingId;
            }
            id = R.id.cap_all_text;
            CustomImageView capAllText = ViewBindings.findChildViewById(rootView, id);
            if (capAllText == null) {
                break missingId;
            }
            id = R.id.cap_first_text;
            CustomImageView capFirstText = ViewBindings.findChildViewById(rootView, id);
            if (capFirstText == null) {
                break missingId;
            }
            // The root itself becomes editTextContainer with no id check, so a mismatched root
            // type fails here with ClassCastException rather than with the missing-view message.
            LinearLayout editTextContainer = (LinearLayout) rootView;
            id = R.id.small_all_text;
            CustomImageView smallAllText = ViewBindings.findChildViewById(rootView, id);
            if (smallAllText == null) {
                break missingId;
            }
            // The root and editTextContainer arguments are the same cast of rootView.
            return new TextEditToolsBinding((LinearLayout) rootView, alignCenter, alignLeft, alignRight, capAllText, capFirstText, editTextContainer, smallAllText);
        }
        // Example: a layout lacking small_all_text passes the first five checks and arrives here
        // with id = R.id.small_all_text.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
