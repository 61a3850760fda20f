/*
 * Inflates the activity_language layout and binds it into an ActivityLanguageBinding, packaged as
 * a Kotlin one-argument function object. invoke checks four required ids in order, keeps three of
 * the found views in the binding, and throws a NullPointerException naming the first id missing.
 */
package com.telvinia.photo.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityLanguageBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * Stateless singleton reference to ActivityLanguageBinding.inflate(LayoutInflater), handed to the
 * base activity constructor.
 */
public final class LanguageBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the object has no fields of its own, so one serves every caller.
     */
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater();

    /**
     * Arguments describe the referenced function for Kotlin reflection and equality: arity 1,
     * owner class, method name, JVM signature and flags 0. invoke does not call that method but
     * does the same inflate-and-bind work itself.
     */
    public LanguageBindingInflater() {
        super(1, ActivityLanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/telvinia/photo/editor/beauty/databinding/ActivityLanguageBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-LayoutInflater argument fails this cast with ClassCastException; a null passes the
        // cast and is rejected on the next line with an exception naming p0.
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the root keeps no parent-derived layout
        // params.
        View view = inflater.inflate(R.layout.activity_language, null, false);
        // missingId always holds the id currently being looked up, so the exception names the first
        // missing view.
        int missingId = R.id.NativeAds;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.NativeAds);
        if (frameLayout != null) {
            missingId = R.id.done;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.done);
            if (imageView != null) {
                missingId = R.id.langRecyclerView;
                // Kept in the binding along with frameLayout and imageView.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.langRecyclerView);
                if (recyclerView != null) {
                    missingId = R.id.textView7;
                    // textView7 must exist, although it is not kept in the binding.
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                    if (textView != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        return new ActivityLanguageBinding((ConstraintLayout) view, frameLayout, imageView, recyclerView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
