/*
 * Runs the adjustment screen. onCreateView inflates the layout, binds every required child and
 * stores the binding, and only after that can getBinding be used. onViewCreated starts a coroutine
 * on the IO dispatcher that loads the current bitmap from BitmapHistory, logs an analytics event
 * and posts the bitmap to the UI thread, or pops the parent back stack if loading fails; it then
 * attaches the slider and button listeners. Selections arrive through onSelection, which applies
 * the library's first filter once and moves the slider to the selection's intensity. The two
 * nested coroutines ask the GL view for its rendered bitmap and hand it to a CallbackDispatcher
 * built around the parent fragment manager.
 */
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
import com.telvinia.photo.editor.PhotoEditorView;

import org.wysaid.view.ImageGLSurfaceView;

import app.models.AdjustState;
import app.catalog.BitmapHistory;
import com.telvinia.photo.editor.beauty.databinding.FragmentAdjustBinding;
import com.telvinia.photo.editor.beauty.databinding.BottomBarBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import app.editor.adapters.AdjustAdapter;
import app.filters.FilterLibrary;
import app.gesture.SelectionListener;
import app.core.BitmapRunnable;
import app.listeners.ClickDispatcher;
import app.photo.listeners.FragmentClickListener;
import app.core.CallbackDispatcher;
import app.ui.clicks.ClickRouter;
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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Acts as the SelectionListener whose onSelection drives both the default filter and the slider;
 * the binding fields below stay null until onCreateView succeeds.
 */
public final class AdjustFragment extends Fragment implements SelectionListener {
    /**
     * Refers to the same object as binding once onCreateView finishes. onSelection reads it
     * directly with a null check, so the filter step does not throw before the view exists.
     */
    public FragmentAdjustBinding editorBinding;
    public AdjustAdapter adjustAdapter;
    /**
     * Guards the one-time default effect. Nothing in this class clears it, so it stays true for
     * the rest of the fragment's life.
     */
    public boolean filterApplied = false;

    /**
     * Backing field for getBinding; it is assigned only when every required child view is found.
     */
    public FragmentAdjustBinding binding;

    @Override
    public void onSelection(AdjustState selection) {

        // Any throwable in this block is caught and dropped, including the exception getBinding
        // throws before the view exists, so a selection never propagates an error to its caller.
        try {

            // The default filter effect is applied only on the first selection
            if (!filterApplied) {
                // With no editor binding the default effect is skipped, but the flag below is still
                // set, so it is not retried on later selections.
                if (editorBinding != null) {
                    String effect = FilterLibrary.filters[0].effect;
                    PhotoEditorView photoEditorView = editorBinding.photoEditorView;
                    if (photoEditorView != null) {
                        photoEditorView.setFilterEffect(effect);
                    }
                }
                filterApplied = true;
            }


            // The slider is made visible on every selection, not only on the first one.
            getBinding().seekbar.setVisibility(View.VISIBLE);
            // The slider value is the selection's intensity scaled to the slider's upper bound.
            // With intensity 0.25 and valueTo 200 the slider shows 50, and a null selection puts
            // it at 0.0.
            getBinding().seekbar.setValues(Float.valueOf(selection != null ? selection.intensity * getBinding().seekbar.getValueTo() : 0.0f));

        } catch (Throwable error) {
            // The failure object is created and then discarded, so the caught error has no further
            // effect.
            kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Returns the bound views. It throws the Kotlin uninitialized-property exception naming
     * viewBinding when called before onCreateView, or after an inflate that hit a missing view.
     */
    public FragmentAdjustBinding getBinding() {
        FragmentAdjustBinding adjustBinding = this.binding;
        if (adjustBinding != null) {
            return adjustBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        // Never reached, because the call above always throws; the statement only satisfies Java's
        // rule that the method must end in a return or a throw.
        throw null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below first stores its id in id, so when a required child is missing the
        // exception names exactly that view.
        View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_adjust, container, false);
        int id = com.telvinia.photo.editor.beauty.R.id.adjustRecycler;
        RecyclerView adjustRecycler = (RecyclerView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.adjustRecycler);
        if (adjustRecycler != null) {
            id = com.telvinia.photo.editor.beauty.R.id.bottom;
            View bottomView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.bottom);
            if (bottomView != null) {
                BottomBarBinding bottom = BottomBarBinding.bind(bottomView);
                id = com.telvinia.photo.editor.beauty.R.id.bottom_layout;
                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.bottom_layout);
                if (bottomLayout != null) {
                    id = com.telvinia.photo.editor.beauty.R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.frame_layout);
                    if (frameLayout != null) {
                        id = com.telvinia.photo.editor.beauty.R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.header);
                        if (headerView != null) {
                            HeaderBinding header = HeaderBinding.bind(headerView);
                            // The inflated root is itself the RelativeLayout that the binding
                            // receives as its root.
                            RelativeLayout root = (RelativeLayout) view;
                            id = com.telvinia.photo.editor.beauty.R.id.photoEditorView;
                            PhotoEditorView photoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.photoEditorView);
                            if (photoEditorView != null) {
                                id = com.telvinia.photo.editor.beauty.R.id.seekbar;
                                RangeSlider seekbar = (RangeSlider) ViewBindings.findChildViewById(view, com.telvinia.photo.editor.beauty.R.id.seekbar);
                                if (seekbar != null) {
                                    // All seven children were found, so the binding is built.
                                    // Assigning editorBinding from it makes both fields refer to
                                    // one binding.
                                    binding = new FragmentAdjustBinding(root, adjustRecycler, bottom, bottomLayout, frameLayout, header, photoEditorView, seekbar);
                                    editorBinding = binding;
                                    // Keeps the device screen on for as long as this root view is
                                    // attached to a window.
                                    getBinding().root.setKeepScreenOn(true);
                                    RelativeLayout bindingRoot = getBinding().root;
                                    return bindingRoot;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id stored just
        // before that lookup into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the normal teardown, this asks for pending finalizers and two garbage-collection
        // passes. Exceptions and OutOfMemoryError are swallowed by the inner handlers, and the
        // outer catch drops anything else.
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

    /**
     * Asks the GL view for the rendered bitmap and hands it, with the parent fragment manager, to
     * a CallbackDispatcher.
     */
    public static final class AdjustPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Passed on by create, so every fresh instance targets the same fragment.
         */
        public final AdjustFragment fragment;

        public AdjustPreviewCoroutine(AdjustFragment fragment, Continuation<? super AdjustPreviewCoroutine> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each run builds a fresh instance through create and starts it with the unit value. The
            // scope argument is not used.
            return ((AdjustPreviewCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new AdjustPreviewCoroutine(fragment, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure. invoke always passes Unit, so
            // this check lets that path continue.
            kotlin.ResultKt.throwOnFailure(result);
            AdjustFragment adjustFragment = fragment;
            try {
                // getParentFragmentManager throws when the fragment is not attached; the catch
                // below absorbs that, and then nothing is dispatched.
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                ImageGLSurfaceView imageGLSurfaceView = adjustFragment.getBinding().photoEditorView.getGLSurfaceView();
                // A null GL view means there is no render to read, so the coroutine ends without
                // calling back.
                if (imageGLSurfaceView != null) {
                    // getResultBitmap hands the bitmap to the callback instead of returning it.
                    // The dispatcher is built with the parent fragment manager and the integer 16.
                    imageGLSurfaceView.getResultBitmap(new CallbackDispatcher(parentFragmentManager, 16));
                }
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as AdjustPreviewCoroutine, started by the header check instead of the bottom bar.
     */
    public static final class AdjustExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AdjustFragment fragment;

        public AdjustExportCoroutine(AdjustFragment fragment, Continuation<? super AdjustExportCoroutine> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((AdjustExportCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new AdjustExportCoroutine(fragment, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            // Identical to the preview body, including the dispatcher argument 16, so both
            // coroutines hand the bitmap to the same kind of callback.
            AdjustFragment adjustFragment = fragment;
            try {
                FragmentManager parentFragmentManager = adjustFragment.getParentFragmentManager();
                ImageGLSurfaceView imageGLSurfaceView = adjustFragment.getBinding().photoEditorView.getGLSurfaceView();
                if (imageGLSurfaceView != null) {
                    imageGLSurfaceView.getResultBitmap(new CallbackDispatcher(parentFragmentManager, 16));
                }
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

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
                ResultKt.throwOnFailure(result);
                Object bitmapResult;
                try {
                    // This runs on the IO dispatcher. A thrown exception becomes a failure marker
                    // instead of escaping, so the two checks below decide the outcome.
                    bitmapResult = BitmapHistory.Companion.currentBitmap();
                } catch (Throwable th) {
                    bitmapResult = kotlin.ResultKt.createFailure(th);
                }
                // The enclosing fragment is captured here because this local class has no fragment
                // field of its own.
                Fragment fragment = AdjustFragment.this;
                if (!(bitmapResult instanceof kotlin.Result.Failure)) {
                    Bitmap bitmap = (Bitmap) bitmapResult;
                    // Double-checked creation of the shared analytics instance. The outer test
                    // skips the lock once the instance exists, and the inner test stops a thread
                    // that waited on the lock from creating a second one.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    // The event carries a single screen_name parameter whose value is empty.
                    Bundle params = BundleKt.bundleOf(new Pair<>("screen_name", ""));
                    AnalyticsHolder.analytics.logEvent("Adjustments_Screen", params);
                    // Views may only be touched on the main thread, so the bitmap is posted there
                    // with the integer 22. When the fragment is detached, getActivity returns null
                    // and the bitmap is not shown.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new BitmapRunnable(22, fragment, bitmap));
                    }
                }
                // A failed load leaves this screen by popping the parent fragment manager's back
                // stack.
                if (bitmapResult instanceof Result.Failure) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
        // Each call creates a new scope on the IO dispatcher, so the load runs off the main thread
        // and is not bound to this fragment's lifecycle. The listeners below are attached without
        // waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapLoadCoroutine(null));

        FragmentAdjustBinding sliderBinding = getBinding();
        // Slider changes go to a FilterIntensityListener that holds this fragment.
        FilterIntensityListener filterIntensityListener = new FilterIntensityListener(this);
        sliderBinding.seekbar.addOnChangeListener(filterIntensityListener);
        // Each header and bottom-bar button gets its own listener class, and each listener is
        // constructed with this fragment and an integer.
        getBinding().header.backButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().header.doneButton.setOnClickListener(new FragmentClickListener(this, 1));
        getBinding().bottom.cancelButton.setOnClickListener(new ClickRouter(this, 2));
        getBinding().bottom.confirmButton.setOnClickListener(new ClickDispatcher(this, 2));
    }

}
