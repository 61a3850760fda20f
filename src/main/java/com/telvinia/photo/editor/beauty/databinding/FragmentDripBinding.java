/*
 * Binds the fragment_drip layout: a ConstraintLayout root with three PolishDripView layers, a
 * DripFrameLayout background, three CustomImageView buttons, three RecyclerViews, a confirm
 * ConstraintLayout and an included header. bind resolves the twelve stored children in a fixed
 * order, then also requires three more ids that it never stores. It calls the constructor only
 * after all fifteen are found. A missing id at any step stops the search and throws a
 * NullPointerException naming that id. Callers use inflate for a fresh tree or bind for one they
 * already hold.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.drip.DripFrameLayout;
import com.telvinia.photo.editor.PolishDripView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentDripBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayoutConfirm;

    public final PolishDripView dripViewBackground;

    public final PolishDripView dripViewImage;

    public final PolishDripView dripViewStyle;

    public final DripFrameLayout frameLayoutBackground;

    public final HeaderBinding header;

    public final CustomImageView imageViewBg;

    public final CustomImageView imageViewColor;

    public final CustomImageView imageViewStyle;

    public final RecyclerView recyclerViewBackground;

    public final RecyclerView recyclerViewColor;

    public final RecyclerView recyclerViewStyle;

    /**
     * The constructor is public and unchecked: its thirteen arguments are stored as given, so a
     * holder built here skips the presence checks bind performs.
     */
    public FragmentDripBinding(ConstraintLayout rootView, ConstraintLayout constraintLayoutConfirm, PolishDripView dripViewBackground, PolishDripView dripViewImage, PolishDripView dripViewStyle, DripFrameLayout frameLayoutBackground, HeaderBinding header, CustomImageView imageViewBg, CustomImageView imageViewColor, CustomImageView imageViewStyle, RecyclerView recyclerViewBackground, RecyclerView recyclerViewColor, RecyclerView recyclerViewStyle) {
        this.rootView = rootView;
        this.constraintLayoutConfirm = constraintLayoutConfirm;
        this.dripViewBackground = dripViewBackground;
        this.dripViewImage = dripViewImage;
        this.dripViewStyle = dripViewStyle;
        this.frameLayoutBackground = frameLayoutBackground;
        this.header = header;
        this.imageViewBg = imageViewBg;
        this.imageViewColor = imageViewColor;
        this.imageViewStyle = imageViewStyle;
        this.recyclerViewBackground = recyclerViewBackground;
        this.recyclerViewColor = recyclerViewColor;
        this.recyclerViewStyle = recyclerViewStyle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left unattached, and the caller is responsible for adding
     * getRoot() to a container.
     */
    public static FragmentDripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the returned view is the layout's root, which bind
     * casts to ConstraintLayout. Attachment, if requested, is a separate addView call and needs a
     * non-null parent.
     */
    public static FragmentDripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDripBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so at a break it identifies the child that was not
        // found. For example, with every view through dripViewImage present and dripViewStyle
        // absent, the exception names dripViewStyle.
        missingId: {
            id = R.id.constraint_layout_confirm;
            ConstraintLayout constraintLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutConfirm == null) {
                break missingId;
            }
            id = R.id.dripViewBackground;
            PolishDripView dripViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (dripViewBackground == null) {
                break missingId;
            }
            id = R.id.dripViewImage;
            PolishDripView dripViewImage = ViewBindings.findChildViewById(rootView, id);
            if (dripViewImage == null) {
                break missingId;
            }
            id = R.id.dripViewStyle;
            PolishDripView dripViewStyle = ViewBindings.findChildViewById(rootView, id);
            if (dripViewStyle == null) {
                break missingId;
            }
            id = R.id.frameLayoutBackground;
            DripFrameLayout frameLayoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutBackground == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header field holds the binding that HeaderBinding.bind returns for this view, so
            // the header's own children are reached through it.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.imageViewBg;
            CustomImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBg == null) {
                break missingId;
            }
            id = R.id.imageViewColor;
            CustomImageView imageViewColor = ViewBindings.findChildViewById(rootView, id);
            if (imageViewColor == null) {
                break missingId;
            }
            id = R.id.imageViewStyle;
            CustomImageView imageViewStyle = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStyle == null) {
                break missingId;
            }
            id = R.id.recyclerViewBackground;
            RecyclerView recyclerViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBackground == null) {
                break missingId;
            }
            id = R.id.recyclerViewColor;
            RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColor == null) {
                break missingId;
            }
            id = R.id.recyclerViewStyle;
            RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewStyle == null) {
                break missingId;
            }
            // These three lookups only test presence and their results are discarded, but a
            // missing one still aborts the bind. The layout must therefore keep constraint_layout,
            // linearLayoutStyle and relativeLayoutEffect even though no field exposes them.
            id = R.id.constraint_layout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.linearLayoutStyle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.relativeLayoutEffect;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root is cast only now, after all fifteen lookups. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-id exception.
            return new FragmentDripBinding((ConstraintLayout) rootView, constraintLayoutConfirm, dripViewBackground, dripViewImage, dripViewStyle, frameLayoutBackground, header, imageViewBg, imageViewColor, imageViewStyle, recyclerViewBackground, recyclerViewColor, recyclerViewStyle);
        }
        // Reaching this point means id holds the resource whose lookup returned null, and
        // getResourceName converts it into the text of the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
