/*
 * Fragment for the sticker screen: it shows the latest BitmapHistory bitmap, loads a sticker
 * catalogue chosen by category, and is captured by SaveAndMoveTask. onCreateView binds the layout
 * by hand. onViewCreated restores the category from the arguments, wires the header and button
 * click handlers, and launches a background task that reads the current bitmap. On success that
 * task logs a screen event, stores the bitmap, registers a global layout listener and launches
 * InitStickerMainRecyclerTask; on failure it pops the back stack. hideBottomLayout and
 * showBottomLayout animate the sub feature panel.
 */
package app.photo.fragments;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.analytics.AnalyticsHolder;
import ads.AdConfig;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import app.catalog.BitmapHistory;
import app.listeners.ClickDispatcher;
import com.telvinia.photo.editor.beauty.databinding.FragmentStickerBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.photo.listeners.FragmentClickListener;
import app.models.LayerItem;
import androidx.viewbinding.ViewBindings;

public final class StickerFragment extends Fragment {

    /**
     * Set in onCreateView and read through getBinding, which throws while it is still null.
     */
    public FragmentStickerBinding viewBinding;
    public int layerCount;
    /**
     * The bitmap taken from BitmapHistory by the load task in onViewCreated; null until that task
     * succeeds.
     */
    public Bitmap bitmap;
    public final ArrayList<LayerItem> stickers = new ArrayList<>();
    /**
     * Chooses the catalogue in InitStickerMainRecyclerTask: "sticker" and "accessories" each load
     * a list, and anything else gives null.
     */
    public String category;

    /**
     * Leaves category null. The framework also uses this constructor when it recreates the
     * fragment; onViewCreated then takes the category back from the arguments.
     */
    public StickerFragment() {}

    /**
     * Stores the category both in the field and in the arguments bundle under "category". A
     * fragment rebuilt with the no-arg constructor therefore gets it back in onViewCreated.
     */
    public StickerFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    public final FragmentStickerBinding getBinding() {
        FragmentStickerBinding binding = viewBinding;
        if (binding == null) {
            // Throws UninitializedPropertyAccessException when called before onCreateView has
            // built the binding; the throw that follows is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return binding;
    }

    public final void hideBottomLayout() {
        // Without an attached context the call does nothing, and the panel stays as it is.
        if (getContext() != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
            // Hides the sub feature view once the animation has finished
            final class BottomLayoutAnimationListener implements Animator.AnimatorListener, Animation.AnimationListener {
                @Override
                public final void onAnimationCancel(Animator animator) {}

                @Override
                public final void onAnimationEnd(Animator animator) {}

                @Override
                public final void onAnimationEnd(Animation animation) {
                    StickerFragment.this.getBinding().subFeatureView.setVisibility(View.GONE);
                }

                @Override
                public final void onAnimationRepeat(Animator animator) {}

                @Override
                public final void onAnimationRepeat(Animation animation) {}

                @Override
                public final void onAnimationStart(Animator animator) {}

                @Override
                public final void onAnimationStart(Animation animation) {}
            }
            animation.setAnimationListener(new BottomLayoutAnimationListener());
            getBinding().subFeatureView.startAnimation(animation);
        }
    }

    public final void showBottomLayout() {
        if (getContext() != null) {
            // The panel is made VISIBLE before the animation starts so that the slide can be seen.
            getBinding().subFeatureView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
            getBinding().subFeatureView.startAnimation(animation);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        // missingId always names the view being looked up. If any lookup returns null, the nested
        // checks fall through and the exception below reports that id.
        int missingId = R.id.ImageView;
        CustomImageView imageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ImageView);
        if (imageView != null) {
            missingId = R.id.bottom_layout;
            // bottom_layout and main_bottom_layout are only checked for presence and are not kept
            // in the binding.
            if (ViewBindings.findChildViewById(view, R.id.bottom_layout) != null) {
                missingId = R.id.delete;
                CustomImageView delete = (CustomImageView) ViewBindings.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    missingId = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                    if (frameLayout != null) {
                        missingId = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            HeaderBinding header = HeaderBinding.bind(headerView);
                            missingId = R.id.main_bottom_layout;
                            if (ViewBindings.findChildViewById(view, R.id.main_bottom_layout) != null) {
                                missingId = R.id.main_frame_layout;
                                FrameLayout mainFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.main_frame_layout);
                                if (mainFrameLayout != null) {
                                    // The layout's root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    missingId = R.id.sticker_feature_recycler;
                                    RecyclerView stickerFeatureRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.sticker_feature_recycler);
                                    if (stickerFeatureRecycler != null) {
                                        missingId = R.id.sticker_sub_feature_recycler;
                                        RecyclerView stickerSubFeatureRecycler = (RecyclerView) ViewBindings.findChildViewById(
                                                view, R.id.sticker_sub_feature_recycler);
                                        if (stickerSubFeatureRecycler != null) {
                                            missingId = R.id.sub_feature_view;
                                            LinearLayout subFeatureView = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.sub_feature_view);
                                            if (subFeatureView != null) {
                                                missingId = R.id.viewBtn;
                                                CustomImageView viewBtn = (CustomImageView) ViewBindings.findChildViewById(view,
                                                        R.id.viewBtn);
                                                if (viewBtn != null) {
                                                    viewBinding = new FragmentStickerBinding(rootLayout, imageView, delete,
                                                            frameLayout, header, mainFrameLayout, stickerFeatureRecycler,
                                                            stickerSubFeatureRecycler, subFeatureView, viewBtn);
                                                    // Keeps the device screen on while this view is
                                                    // shown.
                                                    getBinding().getRoot().setKeepScreenOn(true);
                                                    RelativeLayout root = getBinding().getRoot();
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:type/entry name; for example, a missing delete view is
        // reported with the entry id/delete.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Asks the runtime to run pending finalizers and collect garbage. These are requests
            // the runtime may ignore, and any Exception or OutOfMemoryError from them is
            // swallowed.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the load task below, because InitStickerMainRecyclerTask, launched from
        // that task, reads category. When arguments are present this overwrites the field, and a
        // missing key makes it null.
        if (getArguments() != null) category = getArguments().getString("category");

        @DebugMetadata(c = "com.telvinia.photo.fragments.StickerFragment$onViewCreated$1", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadBitmapTask(Continuation<? super LoadBitmapTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadBitmapTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadBitmapTask((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object input) {
                // Rethrows only a Result.Failure input; invoke passes Unit.
                ResultKt.throwOnFailure(input);
                Object result;
                try {
                    result = BitmapHistory.Companion.currentBitmap();
                } catch (Throwable error) {
                    // A failed read from BitmapHistory becomes a Failure and is handled by the
                    // back-stack pop below.
                    result = ResultKt.createFailure(error);
                }
                StickerFragment fragment = StickerFragment.this;
                if (!(result instanceof Result.Failure)) {
                    Bitmap currentBitmap = (Bitmap) result;
                    if (AnalyticsHolder.analytics == null) {
                        // Double-checked locking on AnalyticsHolder.lock: the second null test
                        // inside the block stops two threads from both creating the shared
                        // FirebaseAnalytics instance.
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
                    // Logs the screen event with a bundle built by AnalyticsParams.of.
                    analytics.logEvent("Sticker_Screen", bundle);
                    fragment.bitmap = currentBitmap;
                    ViewTreeObserver viewTreeObserver = fragment.getBinding().mainFrameLayout.getViewTreeObserver();
                    // Registered on mainFrameLayout's tree observer after bitmap is stored, and
                    // given this fragment.
                    viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(fragment));
                    // Starts the catalogue load only after bitmap is stored, on a separate scope
                    // over the IO scheduler.
                    AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null,
                            new InitStickerMainRecyclerTask(fragment, null), 3);
                }
                // A failed bitmap read leaves the screen by popping the parent back stack. The two
                // tests are exclusive, so only one branch runs.
                if (result instanceof Result.Failure) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.popBackStack();
                }
                return Unit.INSTANCE;
            }
        }

        // The load task runs on its own new scope over the IO scheduler rather than one bound to
        // this fragment's lifecycle.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, new LoadBitmapTask(null), 3);
        getBinding().header.backButton.setOnClickListener(new ClickDispatcher(this, 11));
        // The done button uses the ClickDispatcher from app.ui.click, a different class from the
        // app.listeners one on the back button.
        getBinding().header.doneButton.setOnClickListener(new app.ui.click.ClickDispatcher(this, 7));
        FragmentStickerBinding binding = getBinding();
        // The delete and view buttons get handlers of two other listener classes; each handler
        // receives this fragment and an int.
        ClickHandler deleteListener = new ClickHandler(this, 8);
        binding.delete.setOnClickListener(deleteListener);
        FragmentStickerBinding viewButtonBinding = getBinding();
        FragmentClickListener viewButtonListener = new FragmentClickListener(this, 11);
        viewButtonBinding.viewBtn.setOnClickListener(viewButtonListener);
    }
}
