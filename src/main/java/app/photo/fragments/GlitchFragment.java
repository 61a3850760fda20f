/*
 * Glitch-effect editing screen. onCreateView inflates the layout, looks up each required child and
 * builds the binding, throwing if any child is absent. onViewCreated launches a background job
 * that reads the current bitmap from BitmapHistory, logs a screen event, stores the bitmap as both
 * sourceBitmap and previewBitmap, starts InitGlitchRecyclerTask on IO and posts a UI callback; if
 * the read throws, the fragment pops itself off the parent back stack. It then wires the header
 * and bottom bar buttons to listeners keyed by numeric ids. showBitmap is the path by which other
 * code moves a bitmap onto the UI thread.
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;


import app.catalog.BitmapHistory;
import app.core.BitmapRunnable;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;
import app.ui.click.ClickDispatcher;
import com.telvinia.photo.editor.beauty.databinding.BottomBarBinding;
import com.telvinia.photo.editor.beauty.databinding.FragmentGlitchBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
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
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GlitchFragment extends Fragment {
    /**
     * Bitmap as read from history; set once by the load job.
     */
    public Bitmap sourceBitmap;
    /**
     * Starts as the same Bitmap object as sourceBitmap; GlitchSaveJob pushes this field into
     * history.
     */
    public Bitmap previewBitmap;
    /**
     * Null until onCreateView completes; read it through getBinding.
     */
    public FragmentGlitchBinding binding;

    /**
     * Posts the bitmap to the UI thread; when the fragment has no activity the bitmap is dropped.
     */
    public final void showBitmap(Bitmap bitmap) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new BitmapRunnable(20, this, bitmap));
    }

    /**
     * Calling this before onCreateView has set binding throws UninitializedPropertyAccessException
     * naming "viewBinding".
     */
    public final FragmentGlitchBinding getBinding() {
        FragmentGlitchBinding glitchBinding = this.binding;
        if (glitchBinding != null) {
            return glitchBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_glitch, container, false);
        // Each lookup first stores its id in id. A missing child therefore leaves id holding that
        // child's id for the error message below.
        int id = R.id.GlitchRV;
        RecyclerView glitchRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (glitchRecycler != null) {
            id = R.id.Imageview;
            CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.bottom;
                View bottom = ViewBindings.findChildViewById(view, id);
                if (bottom != null) {
                    BottomBarBinding bottomBarBinding = BottomBarBinding.bind(bottom);
                    id = R.id.bottom_layout;
                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (bottomLayout != null) {
                        id = R.id.frame_layout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.header;
                            View headerView = ViewBindings.findChildViewById(view, id);
                            if (headerView != null) {
                                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                                // The layout root must be a RelativeLayout, or this cast throws.
                                RelativeLayout root = (RelativeLayout) view;
                                this.binding = new FragmentGlitchBinding(root, glitchRecycler, imageView, bottomBarBinding, bottomLayout, frameLayout, headerBinding);
                                // Keeps the display awake while this view is on screen.
                                getBinding().root.setKeepScreenOn(true);
                                RelativeLayout bindingRoot = getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(bindingRoot, "viewBinding.root");
                                return bindingRoot;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children was not found. The message names the id
        // still held in id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Requests finalization and garbage collection when the fragment is destroyed;
            // Exception and OutOfMemoryError are swallowed, other errors propagate.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Background job for the initial load; it captures the enclosing fragment, and create
        // makes a copy bound to the same fragment.
        @DebugMetadata(c = "com.telvinia.photo.fragments.GlitchFragment$onViewCreated$1", f = "GlitchFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadBitmapsJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadBitmapsJob(Continuation<? super LoadBitmapsJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadBitmapsJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadBitmapsJob((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                kotlin.ResultKt.throwOnFailure($result);
                Object result;
                try {
                    // A throw from the history read becomes a failure value instead of ending the
                    // job.
                    result = BitmapHistory.Companion.currentBitmap();
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                GlitchFragment glitchFragment = GlitchFragment.this;
                if (!(result instanceof Result.Failure)) {
                    Bitmap bitmap = (Bitmap) result;
                    // Lazily create the shared analytics instance
                    if (AnalyticsHolder.analytics == null) {
                        // The second null check inside the lock makes sure only the first of
                        // several concurrent callers assigns the instance.
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    // screen_name is always sent as an empty string here.
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
                    AnalyticsHolder.analytics.logEvent("Glitch_Screen", bundle);
                    // Both fields point at one Bitmap until later code assigns previewBitmap
                    // separately.
                    glitchFragment.sourceBitmap = bitmap;
                    glitchFragment.previewBitmap = bitmap;
                    // Recycler setup runs as its own IO job in a new scope, so it has no ordering
                    // with the UI callback posted below.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitGlitchRecyclerTask(glitchFragment, null));
                    Activity activity = glitchFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new androidx.activity.UiCallbackRunnable(glitchFragment, 18));
                    }
                }
                GlitchFragment fragment = GlitchFragment.this;
                // Checked separately from the success branch. A failed load is handled here
                // through the parent fragment manager, while the fragment still has its activity.
                if (result instanceof Result.Failure && fragment.getActivity() != null) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@GlitchFragment.parentFragmentManager");
                    parentFragmentManager.popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
        // The load job runs concurrently on IO, and the buttons are wired without waiting for it,
        // so a click can arrive while sourceBitmap and previewBitmap are still null.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapsJob(null));
        // Back and cancel, done and confirm each get their own listener; the cancel and confirm
        // listeners come from two different ClickDispatcher classes.
        getBinding().header.backButton.setOnClickListener(new FragmentClickListener(this, 7));
        getBinding().header.doneButton.setOnClickListener(new ClickRouter(this, 6));
        getBinding().bottom.cancelButton.setOnClickListener(new app.listeners.ClickDispatcher(this, 8));
        getBinding().bottom.confirmButton.setOnClickListener(new ClickDispatcher(this, 5));
    }
}
