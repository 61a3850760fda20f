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

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import app.core.BitmapRunnable;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;
import app.ui.click.ClickDispatcher;
import cb.DebugMetadata;
import cb.SuspendLambda;
import coroutines.Continuation;
import databinding.BottomBarBinding;
import databinding.GlitchBinding;
import databinding.HeaderBinding;
import ib.Function2;
import jb.Intrinsics;
import sb.CoroutineScope;
import xa.Result;
import xa.Unit;

/**
 * Glitch effect screen. Both bitmaps are set from the current history bitmap once the load job
 * succeeds, and the binding exists only after onCreateView has run.
 */
public final class GlitchFragment extends Fragment {
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public GlitchBinding binding;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Hands the bitmap to the UI thread, so callers may be on any thread. It does nothing once the
     * fragment is detached and getActivity returns null.
     */
    public final void showBitmap(Bitmap bitmap) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new BitmapRunnable(20, this, bitmap));
    }

    /**
     * Throws if read before onCreateView has assigned the binding. Every getBinding call in
     * onViewCreated depends on that order.
     */
    public final GlitchBinding getBinding() {
        GlitchBinding glitchBinding = this.binding;
        if (glitchBinding != null) {
            return glitchBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_glitch, container, false);
        // Each lookup first stores its id in i. A missing child therefore leaves i holding that
        // child's id for the error message below.
        int i = R.id.GlitchRV;
        RecyclerView recyclerView = (RecyclerView) a6.i_2.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.Imageview;
            CustomImageView customImageView = (CustomImageView) a6.i_2.findChildViewById(view, i);
            if (customImageView != null) {
                i = org.wysaid.library.R.id.bottom;
                View bottom = a6.i_2.findChildViewById(view, i);
                if (bottom != null) {
                    BottomBarBinding bottomBarBinding = BottomBarBinding.bind(bottom);
                    i = R.id.bottom_layout;
                    LinearLayout linearLayout = (LinearLayout) a6.i_2.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.frame_layout;
                        FrameLayout frameLayout = (FrameLayout) a6.i_2.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = R.id.header;
                            View header = a6.i_2.findChildViewById(view, i);
                            if (header != null) {
                                HeaderBinding headerBinding = HeaderBinding.bind(header);
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                this.binding = new GlitchBinding(relativeLayout, recyclerView, customImageView, bottomBarBinding, linearLayout, frameLayout, headerBinding);
                                // Keeps the screen awake while this view is shown.
                                getBinding().root.setKeepScreenOn(true);
                                RelativeLayout relativeLayout2 = getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "viewBinding.root");
                                return relativeLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children was not found. The message names the id
        // still held in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Asks for finalization and garbage collection on destroy. Any Exception or OutOfMemoryError
     * is swallowed, so destroy never fails because of it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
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
        @DebugMetadata(c = "com.telvinia.photo.fragments.GlitchFragment$onViewCreated$1", f = "GlitchFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadBitmapsJob extends SuspendLambda implements Function2 {
            public LoadBitmapsJob(Continuation<? super LoadBitmapsJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((LoadBitmapsJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadBitmapsJob((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                f.a_2.throwOnFailure($result);
                Object result;
                // A throw from the history read is turned into a failure value, so the code below
                // sees either a bitmap or a failure and never an exception.
                try {
                    ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                    result = BitmapHistory.BitmapHistoryOps.currentBitmap();
                } catch (Throwable th) {
                    result = f.a_2.createFailure(th);
                }
                GlitchFragment glitchFragment = GlitchFragment.this;
                if (!(result instanceof Result.Failure)) {
                    Bitmap bitmap = (Bitmap) result;
                    FirebaseAnalytics cachedAnalytics = b8.a_2.a;
                    // Lazily create the shared analytics instance
                    if (b8.a_2.a == null) {
                        // The null check is repeated under the lock. Two threads that both saw
                        // null therefore create only one analytics instance.
                        synchronized (b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                v7.e_2 firebaseApp = v7.e_2.b();
                                firebaseApp.a();
                                b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = b8.a_2.a;
                    Bundle bundle = androidx.activity.f_2.c(firebaseAnalytics, "screen_name", "");
                    firebaseAnalytics.a.zza("Glitch_Screen", bundle);
                    // Source and preview start as the same bitmap object.
                    glitchFragment.sourceBitmap = bitmap;
                    glitchFragment.previewBitmap = bitmap;
                    // The recycler setup job is launched before the UI-thread post, and neither
                    // waits for the other.
                    ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new InitGlitchRecyclerTask(glitchFragment, null), 3);
                    Activity activity = glitchFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new androidx.activity.i_2(glitchFragment, 18));
                    }
                }
                GlitchFragment glitchFragment2 = GlitchFragment.this;
                // Checked separately from the success branch. A failed load is handled here
                // through the parent fragment manager.
                if (Result.a(result) != null) {
                    FragmentManager parentFragmentManager = glitchFragment2.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@GlitchFragment.parentFragmentManager");
                    parentFragmentManager.M();
                }
                return Unit.INSTANCE;
            }
        }
        // The load is started before the click listeners are attached, and the listeners do not
        // wait for it.
        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new LoadBitmapsJob(null), 3);
        ((CustomImageView) getBinding().header.backButton).setOnClickListener(new FragmentClickListener(this, 7));
        ((CustomImageView) getBinding().header.saveButton).setOnClickListener(new ClickRouter(this, 6));
        getBinding().bottomBar.applyButton.setOnClickListener(new app.listeners.ClickDispatcher(this, 8));
        getBinding().bottomBar.cancelButton.setOnClickListener(new ClickDispatcher(this, 5));
    }
}
