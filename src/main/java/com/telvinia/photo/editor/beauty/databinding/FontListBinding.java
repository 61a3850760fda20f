/*
 * Wraps the font_list layout, whose root is itself the RecyclerView, so the root and the
 * recyclerView field are the same object.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvinia.photo.editor.beauty.R;

public final class FontListBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public FontListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FontListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added by hand
     * after inflating with false.
     */
    public static FontListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.font_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup happens here, so bind never reports a missing id. A root that is not a
     * RecyclerView fails at the cast with a ClassCastException instead.
     */
    public static FontListBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new FontListBinding((RecyclerView) rootView, recyclerView);
    }
}
