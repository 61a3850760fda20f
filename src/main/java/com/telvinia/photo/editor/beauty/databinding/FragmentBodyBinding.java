/*
 * Binds the fragment_body layout: a LinearLayout root holding a DegreeSeekBar, a ProgressBar, a
 * LottieAnimationView, a PhotoEditorView, the three RelativeLayouts relativeLayoutBoobs,
 * relativeLayoutFace and relativeLayoutHips, and an included header. All nine references are
 * required. bind looks them up in declaration order and throws on the first one absent, so a
 * returned holder has no null fields. The constructor is private, so callers go through inflate or
 * bind.
 */
package com.telvinia.photo.editor.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.telvinia.photo.customViews.DegreeSeekBar;
import com.telvinia.photo.editor.PhotoEditorView;
import com.telvinia.photo.editor.beauty.R;

public final class FragmentBodyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DegreeSeekBar degreeSeekBar;

    public final HeaderBinding header;

    public final ProgressBar loadingView;

    public final LottieAnimationView lottieView;

    public final PhotoEditorView photoEditorView;

    public final RelativeLayout relativeLayoutBoobs;

    public final RelativeLayout relativeLayoutFace;

    public final RelativeLayout relativeLayoutHips;

    private FragmentBodyBinding(LinearLayout rootView, DegreeSeekBar degreeSeekBar, HeaderBinding header, ProgressBar loadingView, LottieAnimationView lottieView, PhotoEditorView photoEditorView, RelativeLayout relativeLayoutBoobs, RelativeLayout relativeLayoutFace, RelativeLayout relativeLayoutHips) {
        this.rootView = rootView;
        this.degreeSeekBar = degreeSeekBar;
        this.header = header;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.photoEditorView = photoEditorView;
        this.relativeLayoutBoobs = relativeLayoutBoobs;
        this.relativeLayoutFace = relativeLayoutFace;
        this.relativeLayoutHips = relativeLayoutHips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent. LayoutInflater then creates no LayoutParams from the
     * root's layout_ attributes, and the caller must add getRoot() to a container itself.
     */
    public static FragmentBodyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView separately keeps the returned tree rooted
     * at the layout rather than at parent, which is what bind needs in order to cast it. Passing
     * attachToParent true with a null parent throws a NullPointerException.
     */
    public static FragmentBodyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBodyBinding bind(View rootView) {
        int id;
        // The labelled block sends every failed lookup to one shared error path. Because id is
        // reassigned just before each lookup, it always names the child that was not found.
        missingId: {
            id = R.id.degreeSeekBar;
            DegreeSeekBar degreeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (degreeSeekBar == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound as soon as its view is found, so this runs even if a later child
            // such as loadingView turns out to be missing.
            HeaderBinding header = HeaderBinding.bind(headerView);

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }

            id = R.id.relativeLayoutBoobs;
            RelativeLayout relativeLayoutBoobs = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutBoobs == null) {
                break missingId;
            }

            id = R.id.relativeLayoutFace;
            RelativeLayout relativeLayoutFace = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutFace == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHips;
            RelativeLayout relativeLayoutHips = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHips == null) {
                break missingId;
            }

            return new FragmentBodyBinding((LinearLayout) rootView, degreeSeekBar, header, loadingView, lottieView, photoEditorView, relativeLayoutBoobs, relativeLayoutFace, relativeLayoutHips);
        }
        // For example, if degreeSeekBar through photoEditorView are present but
        // relativeLayoutBoobs is not, id here is R.id.relativeLayoutBoobs and the message ends
        // with its resource name. relativeLayoutFace and relativeLayoutHips are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
