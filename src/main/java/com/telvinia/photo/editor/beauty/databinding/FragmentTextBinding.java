/*
 * Binds the views of the fragment_text layout into one holder whose view fields are all final.
 * inflate builds the layout and bind looks up each required child by id, in a fixed order. For the
 * three included sub-layouts, bind hands the found view to TextEditToolsBinding, FontListBinding
 * or HeaderBinding, which bind their own children. The first id that is not found ends binding
 * with a NullPointerException naming that resource, so a returned binding never holds a null view.
 * getRoot returns the RelativeLayout the layout was inflated into.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentTextBinding implements ViewBinding {
    /**
     * The layout's outermost view; bind casts it to RelativeLayout, so the fragment_text root must
     * be one.
     */
    private final RelativeLayout rootView;

    public final CustomImageView Imageview;

    public final LinearLayout bottomLayout;

    /**
     * Nested binding of the edit_layout include; its buttons are reached through this object, not
     * through fields of this class.
     */
    public final TextEditToolsBinding editLayout;

    public final RecyclerView featureRecycler;

    public final FontListBinding fontLayout;

    public final FrameLayout frameLayout;

    public final HeaderBinding header;

    public final FrameLayout mainFrameLayout;

    public final EditText textInput;

    public FragmentTextBinding(RelativeLayout rootView, CustomImageView Imageview, LinearLayout bottomLayout, TextEditToolsBinding editLayout, RecyclerView featureRecycler, FontListBinding fontLayout, FrameLayout frameLayout, HeaderBinding header, FrameLayout mainFrameLayout, EditText textInput) {
        this.rootView = rootView;
        this.Imageview = Imageview;
        this.bottomLayout = bottomLayout;
        this.editLayout = editLayout;
        this.featureRecycler = featureRecycler;
        this.fontLayout = fontLayout;
        this.frameLayout = frameLayout;
        this.header = header;
        this.mainFrameLayout = mainFrameLayout;
        this.textInput = textInput;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is built without a parent and left
     * detached.
     */
    public static FragmentTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the view is created but not added; a non-null
        // parent still supplies its layout params. When attachToParent is true, parent must be
        // non-null, and the view is added before bind runs.
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still names exactly the
        // view that was missing.
        int id;
        // Labeled block: a null lookup breaks out past the return to the throw below, and the
        // block otherwise always ends in that return.
        missingId: {
            id = R.id.Imageview;
            CustomImageView Imageview = ViewBindings.findChildViewById(rootView, id);
            if (Imageview == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.edit_layout;
            View editLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (editLayoutView == null) {
                break missingId;
            }
            // The include's own bind runs before the remaining lookups, so a view missing inside
            // edit_layout throws from TextEditToolsBinding, before feature_recycler is ever
            // checked.
            TextEditToolsBinding editLayout = TextEditToolsBinding.bind(editLayoutView);
            id = R.id.feature_recycler;
            RecyclerView featureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (featureRecycler == null) {
                break missingId;
            }
            id = R.id.font_layout;
            View fontLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (fontLayoutView == null) {
                break missingId;
            }
            FontListBinding fontLayout = FontListBinding.bind(fontLayoutView);
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.main_frame_layout;
            FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFrameLayout == null) {
                break missingId;
            }
            id = R.id.text_input;
            EditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }
            return new FragmentTextBinding((RelativeLayout) rootView, Imageview, bottomLayout, editLayout, featureRecycler, fontLayout, frameLayout, header, mainFrameLayout, textInput);
        }
        // Example: if frame_layout is absent, id was last set to R.id.frame_layout, and
        // getResourceName gives its full "package:id/frame_layout" form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
