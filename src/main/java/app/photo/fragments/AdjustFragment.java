package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.PhotoEditorView;

import org.wysaid.view.ImageGLSurfaceView;

import app.adjust.AdjustState;
import app.catalog.BitmapHistory;
import app.databinding.AdjustBinding;
import app.databinding.BottomBarBinding;
import app.databinding.HeaderBinding;
import app.editor.EditorHolder;
import app.editor.adapters.AdjustAdapter;
import app.filters.FilterLibrary;
import app.gesture.SelectionListener;
import app.layout.BitmapRunnable;
import app.listeners.ClickDispatcher;
import app.photo.listeners.FragmentClickListener;
import app.render.ResultBitmapHandler;
import app.results.ResultCallback;
import app.ui.clicks.ClickRouter;

/**
 * Adjustment screen that shows the current bitmap and maps the selected adjustment onto the
 * slider. Every view access goes through getBinding, so none of it may run before onCreateView has
 * set the binding.
 */
public final class AdjustFragment extends Fragment implements SelectionListener {
    public EditorHolder editorHolder;
    public AdjustAdapter adjustHolder;
    /**
     * This flag is set once and never cleared, so the default filter is pushed only on the first
     * selection for the life of this fragment, even if its view is recreated.
     */
    public boolean filterApplied = false;

    public static final int initialIndex = 0;

    public AdjustBinding binding;

    @Override
    public void onSelection(AdjustState selection) {

        try {

            // The default filter effect is applied only on the first selection
            if (!filterApplied) {
                // With no editor holder the default effect is skipped, but the flag below is still
                // set, so it is not retried on later selections.
                if (editorHolder != null) {
                    String effect = FilterLibrary.filters[0].effect;
                    PhotoEditorView photoEditorView = editorHolder.photoEditorView;
                    if (photoEditorView != null) {
                        photoEditorView.setFilterEffect(effect);
                    }
                }
                filterApplied = true;
            }


            getBinding().seekbar.setVisibility(View.VISIBLE);
            // The stored value is a fraction of the slider range. For example, 0.4 on a slider
            // ending at 100 puts the thumb at 40. A null selection puts it at 0.
            getBinding().seekbar.setValues(Float.valueOf(selection != null ? selection.value * getBinding().seekbar.getValueTo() : 0.0f));

        } catch (Throwable error) {
            // Any failure, including a missing binding, is caught here so that a selection cannot
            // crash the screen.
            f.a_2.m(error);
        }
    }

    /**
     * Returns the binding created in onCreateView. Before that, the call ends in the throw below
     * and never returns null.
     */
    public AdjustBinding getBinding() {
        AdjustBinding adjustBinding = this.binding;
        if (adjustBinding != null) {
            return adjustBinding;
        }
        jb.h_2.i("viewBinding");
        // throw null raises a NullPointerException, and it is reached only if the call above
        // returns.
        throw null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below first stores its id in i, so when a required child is missing the
        // exception names exactly that view.
        View inflate = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_adjust, container, false);
        int i = com.telvinia.photo.editor.beauty.R.id.adjustRecycler;
        RecyclerView recyclerView = (RecyclerView) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.adjustRecycler);
        if (recyclerView != null) {
            i = org.wysaid.library.R.id.bottom;
            View bottomView = a6.i_2.o(inflate, org.wysaid.library.R.id.bottom);
            if (bottomView != null) {
                BottomBarBinding bind = BottomBarBinding.bind(bottomView);
                i = com.telvinia.photo.editor.beauty.R.id.bottom_layout;
                LinearLayout linearLayout = (LinearLayout) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.bottom_layout);
                if (linearLayout != null) {
                    i = com.telvinia.photo.editor.beauty.R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.frame_layout);
                    if (frameLayout != null) {
                        i = com.telvinia.photo.editor.beauty.R.id.header;
                        View headerView = a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.header);
                        if (headerView != null) {
                            HeaderBinding bind2 = HeaderBinding.bind(headerView);
                            // This cast requires the layout root to be a RelativeLayout. Changing
                            // the root type in the layout breaks it.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = com.telvinia.photo.editor.beauty.R.id.photoEditorView;
                            PhotoEditorView photoEditorView = (PhotoEditorView) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.photoEditorView);
                            if (photoEditorView != null) {
                                i = com.telvinia.photo.editor.beauty.R.id.seekbar;
                                RangeSlider rangeSlider = (RangeSlider) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.seekbar);
                                if (rangeSlider != null) {
                                    binding = new AdjustBinding(relativeLayout, recyclerView, bind, linearLayout, frameLayout, bind2, photoEditorView, rangeSlider);
                                    // Keeps the display on while this screen is shown.
                                    getBinding().root.setKeepScreenOn(true);
                                    RelativeLayout root = getBinding().root;
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            try {
                // Exception and OutOfMemoryError from these collection requests are ignored, and
                // any other Throwable goes to the outer catch, so they never make onDestroy throw.
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();

            } catch (Exception plain) {
            } catch (OutOfMemoryError plain2) {
            }
        } catch (Throwable error) {
            f.a_2.m(error);
        }
    }

    /**
     * Asks the GL view for the rendered bitmap and hands it, with the parent fragment manager, to
     * a ResultCallback.
     */
    public static final class AdjustPreviewCoroutine extends cb.h_2 implements ib.p_2 {
        public final AdjustFragment fragment;

        public AdjustPreviewCoroutine(AdjustFragment fragment, ab.d_2<? super AdjustPreviewCoroutine> completion) {
            super(2, (ab.d_2) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object l(Object scope, Object completion) {
            // Each run builds a fresh instance through o and starts it with the unit value. The
            // scope argument is not used.
            return ((AdjustPreviewCoroutine) o(scope, (ab.d_2) completion)).q(xa.g_2.a);
        }

        @Override
        public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
            return (ab.d_2<xa.g_2>) (ab.d_2) new AdjustPreviewCoroutine(fragment, (ab.d_2) completion);
        }

        @Override
        public final Object q(Object result) {
            f.a_2.u(result);
            AdjustFragment adjustFragment = fragment;
            try {
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                // Failures from getBinding or the GL view are caught below. A null GL view means
                // no result is requested and the coroutine simply completes.
                ImageGLSurfaceView imageGLSurfaceView = adjustFragment.getBinding().photoEditorView.getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    imageGLSurfaceView.getResultBitmap(new ResultCallback(parentFragmentManager, 13));
                }
            } catch (Throwable error) {
                f.a_2.m(error);
            }
            return xa.g_2.a;
        }
    }

    /**
     * Same flow as AdjustPreviewCoroutine, except that the result goes to a ResultBitmapHandler.
     */
    public static final class AdjustExportCoroutine extends cb.h_2 implements ib.p_2 {
        public final AdjustFragment fragment;

        public AdjustExportCoroutine(AdjustFragment fragment, ab.d_2<? super AdjustExportCoroutine> completion) {
            super(2, (ab.d_2) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object l(Object scope, Object completion) {
            return ((AdjustExportCoroutine) o(scope, (ab.d_2) completion)).q(xa.g_2.a);
        }

        @Override
        public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
            return (ab.d_2<xa.g_2>) (ab.d_2) new AdjustExportCoroutine(fragment, (ab.d_2) completion);
        }

        @Override
        public final Object q(Object result) {
            f.a_2.u(result);
            AdjustFragment adjustFragment = fragment;
            try {
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                ImageGLSurfaceView imageGLSurfaceView = adjustFragment.getBinding().photoEditorView.getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    imageGLSurfaceView.getResultBitmap(new ResultBitmapHandler(parentFragmentManager, 16));
                }
            } catch (Throwable error) {
                f.a_2.m(error);
            }
            return xa.g_2.a;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Loads the current bitmap, logs the screen and shows the bitmap; closes the screen on failure
        final class BitmapLoadCoroutine extends cb.h_2 implements ib.p_2 {
            public BitmapLoadCoroutine(ab.d_2<? super BitmapLoadCoroutine> completion) {
                super(2, (ab.d_2) completion);
            }

            @Override
            public final Object l(Object scope, Object completion) {
                return ((BitmapLoadCoroutine) o(scope, (ab.d_2) completion)).q(xa.g_2.a);
            }

            @Override
            public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> completion) {
                return (ab.d_2<xa.g_2>) (ab.d_2) new BitmapLoadCoroutine((ab.d_2) completion);
            }

            @Override
            public final Object q(Object result) {
                f.a_2.u(result);
                Object bitmapResult;
                try {
                    // A thrown error becomes a failure value instead of propagating, so the
                    // success branch below runs only for a real bitmap.
                    bitmapResult = BitmapHistory.BitmapHistoryOps.currentBitmap();
                } catch (Throwable th) {
                    bitmapResult = f.a_2.m(th);
                }
                Fragment fragment = AdjustFragment.this;
                if (!(bitmapResult instanceof xa.d_2.a_2)) {
                    Bitmap bitmap = (Bitmap) bitmapResult;
                    // Double-checked creation of the shared analytics instance. The unlocked check
                    // skips the lock once the instance exists, and the locked check stops two
                    // threads from both creating it.
                    if (b8.a_2.a == null) {
                        synchronized (b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                v7.e_2 firebaseApp = v7.e_2.b();
                                firebaseApp.a();
                                b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = b8.a_2.a;
                    Bundle params = androidx.activity.f_2.c(analytics, "screen_name", "");
                    analytics.a.zza("Adjustments_Screen", params);
                    // The bitmap is handed over through runOnUiThread. If the fragment is already
                    // detached there is no activity, and the bitmap is dropped without error.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new BitmapRunnable(22, fragment, bitmap));
                    }
                }
                // On a failed load this closes the screen, as described above the class.
                if (xa.d_2.a(bitmapResult) != null) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.M();
                }
                return xa.g_2.a;
            }
        }
        // The load is launched before the listeners are set. The buttons and slider below are
        // therefore wired while the bitmap may still be loading.
        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new BitmapLoadCoroutine(null), 3);

        AdjustBinding binding2 = getBinding();
        FilterIntensityListener filterIntensityListener = new FilterIntensityListener(this);
        // Slider changes are delivered to a FilterIntensityListener holding this fragment. This
        // needs the binding, so it must stay after onCreateView.
        binding2.seekbar.p.add(filterIntensityListener);
        ((CustomImageView) getBinding().header.cancelButton).setOnClickListener(new ClickHandler(this, 0));
        ((CustomImageView) getBinding().header.applyButton).setOnClickListener(new FragmentClickListener(this, 1));
        getBinding().bottom.confirmButton.setOnClickListener(new ClickRouter(this, 2));
        getBinding().bottom.cancelButton.setOnClickListener(new ClickDispatcher(this, 2));
    }

}
