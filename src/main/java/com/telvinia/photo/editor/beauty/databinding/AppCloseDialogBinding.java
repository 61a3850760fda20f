/*
 * Gives typed access to the app_close_dialog layout: a LinearLayout root with a frame and two text
 * views. bind looks up ad_frame, cancel and ok in that order and returns the binding only if all
 * three exist. Otherwise it throws a NullPointerException naming the first one absent.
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
import com.telvinia.photo.editor.beauty.R;

public final class AppCloseDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found under the ad_frame id; the field name differs from the resource name.
     */
    public final FrameLayout adFrame;

    public final TextView cancel;

    public final TextView ok;

    public AppCloseDialogBinding(LinearLayout rootView, FrameLayout adFrame, TextView cancel, TextView ok) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.cancel = cancel;
        this.ok = ok;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppCloseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppCloseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's own root comes back; attaching is a separate step
        // guarded by attachToParent.
        View root = inflater.inflate(R.layout.app_close_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppCloseDialogBinding bind(View rootView) {
        int id;
        missing: {
            id = R.id.ad_frame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missing;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missing;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missing;
            }

            return new AppCloseDialogBinding((LinearLayout) rootView, adFrame, cancel, ok);
        }
        // Example: if cancel and ok are both missing, the break comes at cancel, so the message
        // names cancel and ok is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
