/*
 * Hosts the light effect screen and prepares its first state. onCreateView binds the layout into
 * viewBinding, which every later step reads, so it must run before onViewCreated. onViewCreated
 * starts LoadHistoryBitmapTask on the IO dispatcher and wires the header buttons, the alpha slider
 * and the delete button. That task stores the current history bitmap in capturedBitmap, logs the
 * screen, starts LightEffectLoadJob and posts DelayedStickerAction, or it pops the screen when
 * reading fails. LightEffectToggleCallback starts LightEffectCaptureTask, which saves the drawn
 * result and calls closeFragment.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import com.telvinia.photo.editor.beauty.databinding.FragmentLightEffectBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import app.listeners.ClickDispatcher;
import app.models.LayerItem;
import app.photo.listeners.FragmentClickListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import androidx.viewbinding.ViewBindings;

public final class LightEffectFragment extends Fragment {
    /**
     * LoadHistoryBitmapTask sets this from the history on an IO thread. It stays null until that
     * task finishes, and it is also null if the history returns no bitmap.
     */
    public Bitmap capturedBitmap;
    /**
     * onCreateView assigns this. getViewBinding returns it without a check, so reading it any
     * earlier gives null.
     */
    public FragmentLightEffectBinding viewBinding;
    public int layerCount;
    public int nextLayerId;
    public final ArrayList<LayerItem> items = new ArrayList<>();

    public final FragmentLightEffectBinding getViewBinding() {
        return this.viewBinding;
    }

    /**
     * Pops the parent back stack; any throwable is caught and passed to ResultKt.createFailure, so
     * closing never throws to the caller.
     */
    public final void closeFragment() {
        try {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.popBackStack();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Required views are looked up one by one. id always holds the id being checked, so a
        // failure names the first one missing.
        View view = inflater.inflate(R.layout.fragment_light_effect, container, false);
        // Example: if the slider is absent, id was set to R.id.alpha_seekbar just before its
        // lookup, so the exception names that resource.
        int id = R.id.Imageview;
        CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.Imageview);
        if (imageView != null) {
            id = R.id.alpha_seekbar;
            RangeSlider alphaSeekbar = (RangeSlider) ViewBindings.findChildViewById(view, R.id.alpha_seekbar);
            if (alphaSeekbar != null) {
                id = R.id.delete;
                CustomImageView delete = (CustomImageView) ViewBindings.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    id = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                    if (frameLayout != null) {
                        id = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            // The header is an included layout, so it gets its own binding object
                            // rather than being kept as a single view.
                            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                            id = R.id.light_effect_recycler;
                            RecyclerView lightEffectRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.light_effect_recycler);
                            if (lightEffectRecycler != null) {
                                id = R.id.main_bottom_layout;
                                LinearLayout mainBottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_bottom_layout);
                                if (mainBottomLayout != null) {
                                    id = R.id.main_frame_layout;
                                    FrameLayout mainFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_frame_layout);
                                    if (mainFrameLayout != null) {
                                        // The root RelativeLayout is passed twice, once as the
                                        // binding root and once as a named view field.
                                        this.viewBinding = new FragmentLightEffectBinding((RelativeLayout) view, imageView, alphaSeekbar, delete, frameLayout, headerBinding, lightEffectRecycler, mainBottomLayout, mainFrameLayout, (RelativeLayout) view);
                                        // Keeps the display awake while this view is attached and
                                        // visible.
                                        getViewBinding().getRoot().setKeepScreenOn(true);
                                        RelativeLayout root = getViewBinding().getRoot();
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; id holds its id.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here makes view creation fail outright instead of returning a partly bound
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The collection requests run after the superclass teardown, and the runtime may treat
        // them only as hints. Neither an Exception nor an OutOfMemoryError raised by them escapes
        // onDestroy.
        super.onDestroy();
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The task runs in a new scope on the IO dispatcher that is not tied to the fragment's
        // lifecycle, so it keeps going even if the fragment is destroyed first.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryBitmapTask(null));
        // The back and done buttons use click dispatchers from two different packages, and each
        // dispatcher gets its own action code.
        getViewBinding().header.backButton.setOnClickListener(new ClickDispatcher(this, 9));
        getViewBinding().header.doneButton.setOnClickListener(new app.ui.click.ClickDispatcher(this, 6));
        RangeSlider rangeSlider = getViewBinding().alphaSeekbar;
        SliderChangeListener changeListener = new SliderChangeListener(this, 0);
        // The change listener is added straight to the slider's own list.
        rangeSlider.addOnChangeListener(changeListener);
        getViewBinding().delete.setOnClickListener(new FragmentClickListener(this, 8));
    }

    /**
     * This is an inner, non-static task. It reaches the fragment through LightEffectFragment.this,
     * and create builds its copy against the same outer fragment.
     */
    @DebugMetadata(c = "com.telvinia.photo.fragments.LightEffectFragment$onViewCreated$1", f = "LightEffectFragment.kt", l = {}, m = "invokeSuspend")
    public final class LoadHistoryBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public LoadHistoryBitmapTask(Continuation<? super LoadHistoryBitmapTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // invoke builds a new task through create and runs its body at once with Unit.
            return ((LoadHistoryBitmapTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation) new LoadHistoryBitmapTask((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object obj;
            try {
                // Any throwable raised while reading the history, not only an exception, becomes a
                // Result.Failure here.
                obj = BitmapHistory.Companion.currentBitmap();
            } catch (Throwable th) {
                obj = kotlin.ResultKt.createFailure(th);
            }
            LightEffectFragment fragment = LightEffectFragment.this;
            // Any result that is not a kotlin.Result.Failure is taken as the bitmap.
            if (!(obj instanceof kotlin.Result.Failure)) {
                // The bitmap is stored before the loader job and the UI action start, so both of
                // them run after capturedBitmap holds the history result.
                fragment.capturedBitmap = (Bitmap) obj;
                // Lazily creates the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Bundle params = androidx.activity.AnalyticsParams.of(firebaseAnalytics, "screen_name", "");
                firebaseAnalytics.logEvent("LightEffect_Screen", params);
                // This is a second, separate IO coroutine. The task does not wait for it, so it
                // and the UI post below run concurrently.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LightEffectLoadJob(fragment, null));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The action is posted only while the fragment is attached. With no activity,
                    // this step is skipped, but the load job has already been started.
                    activity.runOnUiThread(new DelayedStickerAction(fragment, 1));
                }
            }
            Fragment current = LightEffectFragment.this;
            // When obj is a Result.Failure, the screen closes instead of showing without a
            // bitmap.
            if (obj instanceof Result.Failure) {
                // Unlike closeFragment, this pop sits outside any try, so an exception from it
                // leaves invokeSuspend.
                FragmentManager parentFragmentManager = current.getParentFragmentManager();
                parentFragmentManager.popBackStack();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A callback that takes one Boolean. Whatever the value, it starts a capture task on the IO
     * dispatcher for the fragment and activity it holds.
     */
    public static final class LightEffectToggleCallback extends Lambda implements Function1 {
        public final FragmentActivity activity;
        public final LightEffectFragment fragment;

        public LightEffectToggleCallback(LightEffectFragment fragment, FragmentActivity activity) {
            super(1);
            this.fragment = fragment;
            this.activity = activity;
        }

        /**
         * The argument must be a Boolean. Any other type throws ClassCastException, and null
         * throws NullPointerException, before the capture task is launched.
         */
        @Override
        public final Object invoke(Object obj) {
            ((Boolean) obj).booleanValue();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LightEffectCaptureTask(fragment, activity, null));
            return kotlin.Unit.INSTANCE;
        }
    }
}
