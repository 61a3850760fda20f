/*
 * Runs the filter screen with the same structure as the adjustment screen. onCreateView binds the
 * required children and stores the binding that getBinding returns. onViewCreated clears the
 * window's focus and starts an IO coroutine that loads the current bitmap, logs an analytics event
 * and posts the bitmap to the UI thread, or pops the back stack on failure; it then attaches the
 * button listeners. Each filter choice arrives through onValueChanged, which applies the effect
 * and resets the GL intensity, while onPause and onResume pass the fragment lifecycle on to the GL
 * view. The nested coroutines read the rendered bitmap into a CallbackDispatcher built around this
 * fragment, and the nested handlers pop the parent back stack.
 */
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
import com.telvinia.photo.editor.PhotoEditorView;

import org.wysaid.view.ImageGLSurfaceView;

import app.catalog.BitmapHistory;
import com.telvinia.photo.editor.beauty.databinding.BottomBarBinding;
import com.telvinia.photo.editor.beauty.databinding.FragmentFiltersBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import app.editor.adapters.FilterAdapter;
import app.gesture.ValueListener;
import app.core.BitmapRunnable;
import app.listeners.ClickDispatcher;
import app.core.CallbackDispatcher;
import app.photo.listeners.FragmentClickListener;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;
import app.analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements ValueListener, whose single callback carries the chosen effect string.
 */
public final class FiltersFragment extends Fragment implements ValueListener {

    public FilterAdapter filterAdapter;
    /**
     * Refers to the same object as binding after onCreateView, and onValueChanged checks it for
     * null before using it.
     */
    public FragmentFiltersBinding editorBinding;
    public Bitmap previewBitmap;
    /**
     * Backing field for getBinding; it is assigned only when all six required children are found.
     */
    public FragmentFiltersBinding binding;

    @Override
    public void onValueChanged(String selection) {
        // The effect goes to the editor binding's view, while the intensity below goes to this
        // fragment's own bound view. With no binding, only the intensity is set.
        if (editorBinding != null) {
            PhotoEditorView photoEditorView = editorBinding.photoEditorView;
            if (photoEditorView != null) {
                photoEditorView.setFilterEffect(selection);
            }
        }
        // Unlike the effect step, this goes through getBinding, which throws if the view was never
        // created, and nothing in this method catches that.
        ImageGLSurfaceView imageGLSurfaceView = getBinding().photoEditorView.getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            // The intensity is set to the fixed value 0.5 on every choice, so any earlier
            // intensity on the GL view is replaced.
            imageGLSurfaceView.setFilterIntensity(0.5f);
        }
    }

    /**
     * Returns the bound views, or throws the Kotlin uninitialized-property exception naming
     * viewBinding when onCreateView has not yet produced a binding.
     */
    public FragmentFiltersBinding getBinding() {
        FragmentFiltersBinding filtersBinding = binding;
        if (filtersBinding != null) {
            return filtersBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_filters, container, false);
        // id is updated before each lookup, so the exception at the end names the first missing
        // child.
        int id = com.telvinia.photo.editor.beauty.R.id.bottom;
        View bottomView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.bottom);
        if (bottomView != null) {
            BottomBarBinding bottomBarBinding = BottomBarBinding.bind(bottomView);
            id = com.telvinia.photo.editor.beauty.R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.bottom_layout);
            if (bottomLayout != null) {
                id = com.telvinia.photo.editor.beauty.R.id.filterRecycler;
                RecyclerView filterRecycler = (RecyclerView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.filterRecycler);
                if (filterRecycler != null) {
                    id = com.telvinia.photo.editor.beauty.R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.header);
                    if (headerView != null) {
                        HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                        // The inflated root is cast to RelativeLayout, and the binding receives it
                        // twice: once as root and once in the sixth constructor position.
                        RelativeLayout root = (RelativeLayout) view;
                        id = com.telvinia.photo.editor.beauty.R.id.photoEditorView;
                        PhotoEditorView photoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.photoEditorView);
                        if (photoEditorView != null) {
                            id = com.telvinia.photo.editor.beauty.R.id.relative_layout_wrapper_photo;
                            RelativeLayout photoWrapper = (RelativeLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.relative_layout_wrapper_photo);
                            if (photoWrapper != null) {
                                // Every lookup succeeded, so one binding is built and both fields
                                // point to it.
                                binding = new FragmentFiltersBinding(root, bottomBarBinding, bottomLayout, filterRecycler, headerBinding, root, photoEditorView, photoWrapper);
                                editorBinding = binding;
                                ((RelativeLayout) getBinding().root).setKeepScreenOn(true);
                                RelativeLayout bindingRoot = (RelativeLayout) getBinding().root;
                                return bindingRoot;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests pending finalizers and two garbage-collection passes after teardown. The inner
        // handlers swallow Exception and OutOfMemoryError, and the outer catch drops any other
        // throwable.
        try {
            try {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            } catch (Exception ignored) {

            } catch (OutOfMemoryError ignored) {

            }
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the fragment's pause on to the GL view so that its rendering follows the screen's
        // lifecycle; it pairs with onResume below, and getBinding throws if no view was created.
        ImageGLSurfaceView imageGLSurfaceView = getBinding().photoEditorView.getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            imageGLSurfaceView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the GL view that onPause paused, using the same binding lookup.
        ImageGLSurfaceView imageGLSurfaceView = getBinding().photoEditorView.getGLSurfaceView();
        if (imageGLSurfaceView != null) {
            imageGLSurfaceView.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Clears focus from whichever view holds it in the activity's window. With no activity or
        // window there is nothing to clear, and any error is caught and dropped.
        try {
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
            kotlin.ResultKt.createFailure(error);
        }

        // Loads the current bitmap, logs the screen and shows the bitmap; closes the screen on failure
        final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public BitmapLoadCoroutine(Continuation<? super BitmapLoadCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((BitmapLoadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new BitmapLoadCoroutine((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                Object bitmapResult;
                try {
                    // Called on the IO dispatcher. An exception is converted to a failure marker
                    // so the branches below choose between showing the bitmap and leaving the
                    // screen.
                    bitmapResult = BitmapHistory.Companion.currentBitmap();
                } catch (Throwable th) {
                    bitmapResult = kotlin.ResultKt.createFailure(th);
                }
                // Captures the enclosing fragment, since this local class stores no reference
                // itself.
                Fragment fragment = FiltersFragment.this;
                if (!(bitmapResult instanceof kotlin.Result.Failure)) {
                    Bitmap bitmap = (Bitmap) bitmapResult;
                    // Double-checked lazy creation. Only the first thread to take the lock creates
                    // the shared analytics instance, and later calls skip the lock entirely.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    Bundle params = BundleKt.bundleOf(new Pair<>("screen_name", ""));
                    // Logged under the filter-screen event name, with the same empty screen_name
                    // parameter that the adjustment screen sends.
                    AnalyticsHolder.analytics.logEvent("Filter_Screen", params);

                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The bitmap is posted to the main thread with the integer 25. It is
                        // skipped when getActivity returns null because the fragment is no longer
                        // attached.
                        activity.runOnUiThread(new BitmapRunnable(25, fragment, bitmap));
                    }
                }
                // A failed load pops the parent back stack and so closes this screen.
                if (bitmapResult instanceof Result.Failure) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.popBackStack();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The load runs in a fresh IO scope and is not awaited, so the listeners below are
        // attached while the bitmap may still be loading.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapLoadCoroutine(null));
        // The cancel and confirm buttons use two different ClickDispatcher classes from separate
        // packages; each listener is built with this fragment and an integer.
        getBinding().bottom.cancelButton.setOnClickListener(new ClickDispatcher(this, 6));
        getBinding().bottom.confirmButton.setOnClickListener(new app.ui.click.ClickDispatcher(this, 4));
        getBinding().header.backButton.setOnClickListener(new ClickHandler(this, 5));
        getBinding().header.doneButton.setOnClickListener(new FragmentClickListener(this, 5));
    }

    /**
     * Asks the GL view for the rendered bitmap and passes it, with this fragment, to a
     * CallbackDispatcher.
     */
    public static final class FiltersExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Copied into every instance that create makes, so all runs act on the same fragment.
         */
        public final FiltersFragment fragment;

        public FiltersExportCoroutine(FiltersFragment fragment, Continuation<? super FiltersExportCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((FiltersExportCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FiltersExportCoroutine(fragment, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows only when resumed with a failure. invoke passes Unit, so execution
            // continues.
            kotlin.ResultKt.throwOnFailure(result);
            FiltersFragment filtersFragment = fragment;
            try {
                ImageGLSurfaceView imageGLSurfaceView = filtersFragment.getBinding().photoEditorView.getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    try {
                        // The result is requested only when the GL view has an image handler;
                        // without one, no callback is made.
                        if (imageGLSurfaceView.getImageHandler() != null) {
                            // Unlike the adjustment screen, this dispatcher is built with the
                            // fragment itself and the integer 17, not with a fragment manager.
                            imageGLSurfaceView.getResultBitmap(new CallbackDispatcher(filtersFragment, 17));
                        }
                    } catch (Throwable error) {
                        // The inner catch keeps errors from getImageHandler or getResultBitmap
                        // local, while the outer catch covers getBinding throwing when no view
                        // exists.
                        kotlin.ResultKt.createFailure(error);
                    }
                }
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
            return kotlin.Unit.INSTANCE;
        }

        /**
         * A one-argument Kotlin function that pops the fragment's parent back stack when invoked.
         * Failures such as a detached fragment are caught and dropped, and Unit is always
         * returned.
         */
        public static final class FiltersDelayedPopHandler extends Lambda implements Function1 {
            public final FiltersFragment fragment;

            public FiltersDelayedPopHandler(FiltersFragment fragment) {
                // A one-argument function whose argument is ignored in invoke.
                super(1);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke(Object value) {
                try {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.popBackStack();
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Preview path. It asks the GL view for the rendered bitmap and passes it, with this fragment,
     * to a CallbackDispatcher.
     */
    public static final class FiltersPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * The fragment whose GL view is read; create hands it on to each fresh instance.
         */
        public final FiltersFragment fragment;

        public FiltersPreviewCoroutine(FiltersFragment fragment, Continuation<? super FiltersPreviewCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((FiltersPreviewCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FiltersPreviewCoroutine(fragment, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Fails fast only if resumed with a failure, which invoke never does since it passes
            // Unit.
            kotlin.ResultKt.throwOnFailure(result);
            FiltersFragment filtersFragment = fragment;
            try {
                ImageGLSurfaceView imageGLSurfaceView = filtersFragment.getBinding().photoEditorView.getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    // The same request as the export coroutine, but without the image-handler
                    // check and with the integer 12.
                    imageGLSurfaceView.getResultBitmap(new CallbackDispatcher(filtersFragment, 12));
                }
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
            return Unit.INSTANCE;
        }

        /**
         * Same behavior as FiltersDelayedPopHandler: invoke ignores its argument, pops the parent
         * back stack and drops any error.
         */
        public static final class FiltersPopHandler extends Lambda implements Function1 {
            public final FiltersFragment fragment;

            public FiltersPopHandler(FiltersFragment fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke(Object value) {
                try {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.popBackStack();
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
