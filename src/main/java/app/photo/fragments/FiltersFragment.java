package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.PhotoEditorView;

import org.wysaid.view.ImageGLSurfaceView;

import app.catalog.BitmapHistory;
import app.databinding.BottomBarBinding;
import app.databinding.FiltersBinding;
import app.databinding.HeaderBinding;
import app.editor.EditorHolder;
import app.editor.adapters.FilterAdapter;
import app.gesture.ValueListener;
import app.layout.BitmapRunnable;
import app.listeners.ClickDispatcher;
import app.output.BitmapResultCallback;
import app.photo.listeners.FragmentClickListener;
import app.render.ResultBitmapHandler;
import app.ui.click.ClickRelay;

/**
 * Filters screen that shows the current bitmap and applies the chosen effect. All view access goes
 * through getBinding, which throws until onCreateView has run.
 */
public final class FiltersFragment extends Fragment implements ValueListener {

    public static final int initialIndex = 0;
    public FilterAdapter adjustHolder;
    public EditorHolder editorHolder;
    public FiltersBinding binding;

    @Override
    public void onValueChanged(String selection) {
        // The effect goes to the editor holder's view, while the intensity below goes to this
        // fragment's own bound view. With no holder, only the intensity is set.
        if (editorHolder != null) {
            PhotoEditorView photoEditorView = editorHolder.photoEditorView;
            if (photoEditorView != null) {
                photoEditorView.setFilterEffect(selection);
            }
        }
        ImageGLSurfaceView imageGLSurfaceView = ((PhotoEditorView) getBinding().photoEditorView).getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            // Every new selection resets the intensity to 0.5 and discards any earlier value.
            imageGLSurfaceView.setFilterIntensity(0.5f);
        }
    }

    public FiltersBinding getBinding() {
        FiltersBinding filtersBinding = binding;
        if (filtersBinding != null) {
            return filtersBinding;
        }
        jb.h_2.i("viewBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_filters, container, false);
        // i is updated before each lookup, so the exception at the end names the first missing
        // child.
        int i = org.wysaid.library.R.id.bottom;
        View findChildViewById = a6.i_2.o(inflate, org.wysaid.library.R.id.bottom);
        if (findChildViewById != null) {
            BottomBarBinding bottomBarBinding = BottomBarBinding.bind(findChildViewById);
            i = com.telvinia.photo.editor.beauty.R.id.bottom_layout;
            LinearLayout linearLayout = (LinearLayout) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.bottom_layout);
            if (linearLayout != null) {
                i = com.telvinia.photo.editor.beauty.R.id.filterRecycler;
                RecyclerView recyclerView = (RecyclerView) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.filterRecycler);
                if (recyclerView != null) {
                    i = com.telvinia.photo.editor.beauty.R.id.header;
                    View findChildViewById2 = a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.header);
                    if (findChildViewById2 != null) {
                        HeaderBinding headerBinding = HeaderBinding.bind(findChildViewById2);
                        RelativeLayout root = (RelativeLayout) inflate;
                        i = com.telvinia.photo.editor.beauty.R.id.photoEditorView;
                        PhotoEditorView photoEditorView = (PhotoEditorView) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.photoEditorView);
                        if (photoEditorView != null) {
                            i = com.telvinia.photo.editor.beauty.R.id.relative_layout_wrapper_photo;
                            RelativeLayout relativeLayout = (RelativeLayout) a6.i_2.o(inflate, com.telvinia.photo.editor.beauty.R.id.relative_layout_wrapper_photo);
                            if (relativeLayout != null) {
                                // The inflated root fills both the first and the sixth constructor
                                // slot.
                                binding = new FiltersBinding(root, bottomBarBinding, linearLayout, recyclerView, headerBinding, root, photoEditorView, relativeLayout);
                                ((RelativeLayout) getBinding().root).setKeepScreenOn(true);
                                RelativeLayout root2 = (RelativeLayout) getBinding().root;
                                return root2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            try {
                // Exception and OutOfMemoryError from these collection requests are ignored, and
                // other Throwables go to the outer catch, so they never make onDestroy throw.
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

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the GL view's pause paired with the fragment's. getBinding throws here if
        // onCreateView never ran.
        ImageGLSurfaceView imageGLSurfaceView = ((PhotoEditorView) getBinding().photoEditorView).getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            imageGLSurfaceView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the GL view paused in onPause, keeping the two calls paired with the fragment
        // lifecycle.
        ImageGLSurfaceView imageGLSurfaceView = ((PhotoEditorView) getBinding().photoEditorView).getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            imageGLSurfaceView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            // With no activity, no window or no focused view, nothing happens. Errors are caught
            // so that view setup below always continues.
            Activity activity = getActivity();
            View currentFocus = null;
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
                currentFocus = window.getCurrentFocus();
            }
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        } catch (Throwable error) {
            f.a_2.m(error);
        }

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
                    // A thrown error becomes a failure value, so the success branch below runs
                    // only for a real bitmap.
                    bitmapResult = BitmapHistory.BitmapHistoryOps.currentBitmap();
                } catch (Throwable th) {
                    bitmapResult = f.a_2.m(th);
                }
                Fragment fragment = FiltersFragment.this;
                if (!(bitmapResult instanceof xa.d_2.a_2)) {
                    Bitmap bitmap = (Bitmap) bitmapResult;
                    // Double-checked creation of the shared analytics instance, as on the
                    // adjustment screen. The locked check stops two threads from both creating it.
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
                    analytics.a.zza("Filter_Screen", params);

                    // The bitmap is shown through runOnUiThread. A detached fragment has no
                    // activity, and the bitmap is then dropped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new BitmapRunnable(25, fragment, bitmap));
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
        // The load runs asynchronously, so the buttons below are live before the bitmap appears.
        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new BitmapLoadCoroutine(null), 3);
        ((BottomBarBinding) getBinding().bottom).confirmButton.setOnClickListener(new ClickDispatcher(this, 6));
        ((BottomBarBinding) getBinding().bottom).cancelButton.setOnClickListener(new ClickRelay(this, 4));
        ((CustomImageView) ((HeaderBinding) getBinding().header).cancelButton).setOnClickListener(new ClickHandler(this, 5));
        ((CustomImageView) ((HeaderBinding) getBinding().header).applyButton).setOnClickListener(new FragmentClickListener(this, 5));
    }

    /**
     * Asks the GL view for the rendered bitmap and passes it, with this fragment, to a
     * ResultBitmapHandler.
     */
    public static final class FiltersExportCoroutine extends cb.h_2 implements ib.p_2 {
        public final FiltersFragment fragment;

        public FiltersExportCoroutine(FiltersFragment fragment, ab.d_2<? super FiltersExportCoroutine> continuation2) {
            super(2, (ab.d_2) continuation2);
            this.fragment = fragment;
        }

        @Override
        public final Object l(Object scope, Object completion) {
            return ((FiltersExportCoroutine) o(scope, (ab.d_2) completion)).q(xa.g_2.a);
        }

        @Override
        public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> continuation2) {
            return (ab.d_2<xa.g_2>) (ab.d_2) new FiltersExportCoroutine(fragment, (ab.d_2) continuation2);
        }

        @Override
        public final Object q(Object result) {
            f.a_2.u(result);
            FiltersFragment filtersFragment = fragment;
            try {
                ImageGLSurfaceView imageGLSurfaceView = ((PhotoEditorView) filtersFragment.getBinding().photoEditorView).getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    try {
                        // A result is requested only when the view has an image handler. Without
                        // one, nothing is requested and the coroutine ends quietly. The inner
                        // catch keeps this failure from reaching the outer one.
                        if (imageGLSurfaceView.getImageHandler() != null) {
                            imageGLSurfaceView.getResultBitmap(new ResultBitmapHandler(filtersFragment, 17));
                        }
                    } catch (Throwable error) {
                        f.a_2.m(error);
                    }
                }
            } catch (Throwable error) {
                f.a_2.m(error);
            }
            return xa.g_2.a;
        }

        /**
         * When invoked, closes the screen through the parent fragment manager, the same call the
         * load coroutine makes on failure. Errors are caught, not thrown.
         */
        public static final class FiltersDelayedPopHandler extends jb.i_2 implements ib.l_2 {
            public final FiltersFragment fragment;

            public FiltersDelayedPopHandler(FiltersFragment fragment) {
                // A one-argument function whose argument is ignored in g.
                super(1);
                this.fragment = fragment;
            }

            @Override
            public final Object g(Object value) {
                try {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.M();
                } catch (Throwable error) {
                    f.a_2.m(error);
                }
                return xa.g_2.a;
            }
        }
    }

    /**
     * Preview path. It asks the GL view for the rendered bitmap and passes it, with this fragment,
     * to a BitmapResultCallback.
     */
    public static final class FiltersPreviewCoroutine extends cb.h_2 implements ib.p_2 {
        public final FiltersFragment fragment;

        public FiltersPreviewCoroutine(FiltersFragment fragment, ab.d_2<? super FiltersPreviewCoroutine> continuation2) {
            super(2, (ab.d_2) continuation2);
            this.fragment = fragment;
        }

        @Override
        public final Object l(Object scope, Object completion) {
            return ((FiltersPreviewCoroutine) o(scope, (ab.d_2) completion)).q(xa.g_2.a);
        }

        @Override
        public final ab.d_2<xa.g_2> o(Object value, ab.d_2<?> continuation2) {
            return (ab.d_2<xa.g_2>) (ab.d_2) new FiltersPreviewCoroutine(fragment, (ab.d_2) continuation2);
        }

        @Override
        public final Object q(Object result) {
            f.a_2.u(result);
            FiltersFragment filtersFragment = fragment;
            try {
                // A null GL view means nothing is requested. Failures, including a missing
                // binding, are caught below.
                ImageGLSurfaceView imageGLSurfaceView = ((PhotoEditorView) filtersFragment.getBinding().photoEditorView).getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    imageGLSurfaceView.getResultBitmap(new BitmapResultCallback(filtersFragment, 12));
                }
            } catch (Throwable error) {
                f.a_2.m(error);
            }
            return xa.g_2.a;
        }

        /**
         * Same behaviour as FiltersDelayedPopHandler: it closes the screen through the parent
         * fragment manager and catches any error.
         */
        public static final class FiltersPopHandler extends jb.i_2 implements ib.l_2 {
            public final FiltersFragment fragment;

            public FiltersPopHandler(FiltersFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public final Object g(Object value) {
                try {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.M();
                } catch (Throwable error) {
                    f.a_2.m(error);
                }
                return xa.g_2.a;
            }
        }
    }
}
