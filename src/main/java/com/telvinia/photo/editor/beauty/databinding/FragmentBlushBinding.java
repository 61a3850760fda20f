/*
 * Binds the fragment_blush layout: a LinearLayout root with a RelativeLayout, a colour
 * RecyclerView, an included header and an intensity RangeSlider. The constructor is private, so
 * inflate and bind are the only ways to obtain a holder, and both succeed only with all four
 * children present. bind checks them in the order blushLayout, colorRecycler, header,
 * intensitySlider.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentBlushBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout blushLayout;

    public final RecyclerView colorRecycler;

    public final HeaderBinding header;

    public final RangeSlider intensitySlider;

    private FragmentBlushBinding(LinearLayout rootView, RelativeLayout blushLayout, RecyclerView colorRecycler, HeaderBinding header, RangeSlider intensitySlider) {
        this.rootView = rootView;
        this.blushLayout = blushLayout;
        this.colorRecycler = colorRecycler;
        this.header = header;
        this.intensitySlider = intensitySlider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBlushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent affects only inflation unless attachToParent is true. Attaching is a separate addView
     * call, which requires a non-null parent.
     */
    public static FragmentBlushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBlushBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves the block with id unchanged, so the exception names that
        // child. If only intensitySlider is absent, the header has already been bound before the
        // throw.
        missingId: {
            id = R.id.blushLayout;
            RelativeLayout blushLayout = ViewBindings.findChildViewById(rootView, id);
            if (blushLayout == null) {
                break missingId;
            }

            id = R.id.colorRecycler;
            RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (colorRecycler == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);

            id = R.id.intensitySlider;
            RangeSlider intensitySlider = ViewBindings.findChildViewById(rootView, id);
            if (intensitySlider == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with ClassCastException here, and only after
            // all four lookups pass.
            return new FragmentBlushBinding((LinearLayout) rootView, blushLayout, colorRecycler, header, intensitySlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
