/*
 * Binds the views of the activity_language layout to typed fields. inflate builds the layout and
 * passes its root to bind, which checks each required ID in turn and throws a NullPointerException
 * naming the first absent one. getRoot returns the ConstraintLayout root.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.editor.beauty.R;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout here, unlike the RelativeLayout roots of the other screen
     * bindings.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout NativeAds;

    public final ImageView done;

    public final RecyclerView langRecyclerView;

    public ActivityLanguageBinding(ConstraintLayout rootView, FrameLayout NativeAds, ImageView done, RecyclerView langRecyclerView) {
        this.rootView = rootView;
        this.NativeAds = NativeAds;
        this.done = done;
        this.langRecyclerView = langRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater so the layout root is returned; attachToParent then needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the throw, with id left at
        // the missing view's ID.
        missing: {
            id = R.id.NativeAds;
            FrameLayout NativeAds = ViewBindings.findChildViewById(rootView, id);
            if (NativeAds == null) {
                break missing;
            }

            id = R.id.done;
            ImageView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missing;
            }

            id = R.id.langRecyclerView;
            RecyclerView langRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (langRecyclerView == null) {
                break missing;
            }

            // The textView7 view must exist for bind to succeed, though the binding keeps no field
            // for it.
            id = R.id.textView7;
            TextView textView7View = ViewBindings.findChildViewById(rootView, id);
            if (textView7View == null) {
                break missing;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, NativeAds, done, langRecyclerView);
        }
        // The resource name rather than the raw number goes into the message, so the missing view
        // is identifiable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
