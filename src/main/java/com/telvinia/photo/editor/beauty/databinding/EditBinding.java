/*
 * Gives typed access to the edit layout: a RelativeLayout, four option text views, an included
 * header, two text buttons, two RecyclerViews and a RangeSlider. bind checks each id in
 * alphabetical order of resource name, binds the header include through HeaderBinding when its
 * turn comes, and returns the binding only if all are present. The private constructor makes bind,
 * directly or via inflate, the sole source of instances, so no field is ever null.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.telvinia.photo.editor.beauty.R;

public final class EditBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout beautyLayout;

    public final TextView brighten;

    public final TextView color;

    public final TextView dark;

    public final TextView enlarge;

    /**
     * HeaderBinding for the included header, built from the include's root view.
     */
    public final HeaderBinding header;

    public final TextView imageViewClose;

    public final TextView imageViewSave;

    public final RecyclerView myRecyclerView;

    public final RecyclerView recyclerViewTools;

    public final RangeSlider seekBarSize;

    /**
     * Private, so fields are only set from bind after every lookup has succeeded.
     */
    private EditBinding(LinearLayout rootView, RelativeLayout beautyLayout, TextView brighten, TextView color, TextView dark, TextView enlarge, HeaderBinding header, TextView imageViewClose, TextView imageViewSave, RecyclerView myRecyclerView, RecyclerView recyclerViewTools, RangeSlider seekBarSize) {
        this.rootView = rootView;
        this.beautyLayout = beautyLayout;
        this.brighten = brighten;
        this.color = color;
        this.dark = dark;
        this.enlarge = enlarge;
        this.header = header;
        this.imageViewClose = imageViewClose;
        this.imageViewSave = imageViewSave;
        this.myRecyclerView = myRecyclerView;
        this.recyclerViewTools = recyclerViewTools;
        this.seekBarSize = seekBarSize;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root rather than the parent; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set, skipping the
        // return and reaching the throw.
        missingId: {
            id = R.id.beautyLayout;
            RelativeLayout beautyLayout = ViewBindings.findChildViewById(rootView, id);
            if (beautyLayout == null) {
                break missingId;
            }

            id = R.id.brighten;
            TextView brighten = ViewBindings.findChildViewById(rootView, id);
            if (brighten == null) {
                break missingId;
            }

            id = R.id.color;
            TextView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.dark;
            TextView dark = ViewBindings.findChildViewById(rootView, id);
            if (dark == null) {
                break missingId;
            }

            id = R.id.enlarge;
            TextView enlarge = ViewBindings.findChildViewById(rootView, id);
            if (enlarge == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header's own views are checked here, in the middle of the sequence. A fault
            // inside the header is reported by HeaderBinding.bind before imageViewClose and later
            // ids are examined.
            HeaderBinding header = HeaderBinding.bind(headerView);

            id = R.id.imageViewClose;
            TextView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.imageViewSave;
            TextView imageViewSave = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSave == null) {
                break missingId;
            }

            id = R.id.myRecyclerView;
            RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewTools;
            RecyclerView recyclerViewTools = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTools == null) {
                break missingId;
            }

            id = R.id.seekBarSize;
            RangeSlider seekBarSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSize == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new EditBinding((LinearLayout) rootView, beautyLayout, brighten, color, dark, enlarge, header, imageViewClose, imageViewSave, myRecyclerView, recyclerViewTools, seekBarSize);
        }
        // Example: with myRecyclerView missing, the eight earlier checks pass, the break leaves id
        // as R.id.myRecyclerView, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
