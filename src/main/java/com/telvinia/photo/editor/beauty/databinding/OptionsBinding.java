/*
 * Binds the options layout: a LinearLayout root with four CardView children, r1 to r4. bind finds
 * them in the order r1, r2, r3, r4 inside a labeled block and breaks out at the first one missing,
 * so the thrown NullPointerException names that id. When all four are found, the block returns and
 * the throw is never reached.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvinia.photo.editor.beauty.R;

public final class OptionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView r1;

    public final CardView r2;

    public final CardView r3;

    public final CardView r4;

    /**
     * The public constructor performs no checks; only bind verifies that the four cards exist.
     */
    public OptionsBinding(LinearLayout rootView, CardView r1, CardView r2, CardView r3, CardView r4) {
        this.rootView = rootView;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionsBinding bind(View rootView) {
        int id;
        // Any break lands after the block, at the throw; the only other way out of the block is
        // the return.
        missingId: {
            id = R.id.r1;
            CardView r1 = ViewBindings.findChildViewById(rootView, id);
            if (r1 == null) {
                break missingId;
            }
            id = R.id.r2;
            CardView r2 = ViewBindings.findChildViewById(rootView, id);
            if (r2 == null) {
                break missingId;
            }
            id = R.id.r3;
            CardView r3 = ViewBindings.findChildViewById(rootView, id);
            if (r3 == null) {
                break missingId;
            }
            id = R.id.r4;
            CardView r4 = ViewBindings.findChildViewById(rootView, id);
            if (r4 == null) {
                break missingId;
            }
            // rootView must be a LinearLayout; the cast throws ClassCastException otherwise.
            return new OptionsBinding((LinearLayout) rootView, r1, r2, r3, r4);
        }
        // Example: with r1 and r2 present but r3 absent, id equals R.id.r3 here, and the message
        // names r3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
