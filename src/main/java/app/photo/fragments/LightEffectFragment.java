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
import app.databinding.FragmentLightEffectBinding;
import app.databinding.HeaderBinding;
import app.listeners.ClickDispatcher;
import app.model.LayerItem;
import app.photo.listeners.FragmentClickListener;
import app.ui.click.ViewClickDispatcher;

/**
 * Shows light effects over the current history bitmap. On save, the effect frame is captured and
 * pushed onto the history.
 */
public final class LightEffectFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    public Bitmap capturedBitmap;
    public FragmentLightEffectBinding viewBinding;
    public int savedWidth;
    public int savedHeight;
    public final ArrayList<LayerItem> items = new ArrayList<>();

    public final FragmentLightEffectBinding getViewBinding() {
        return this.viewBinding;
    }

    /**
     * Pops the parent back stack; any throwable is caught and passed to f.a_2.m, so closing never
     * throws to the caller.
     */
    public final void closeFragment() {
        try {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.M();
            xa.g_2 unit = xa.g_2.a;
        } catch (Throwable th) {
            f.a_2.m(th);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Required views are looked up one by one. i always holds the id being checked, so a
        // failure names the first one missing.
        View inflate = inflater.inflate(R.layout.fragment_light_effect, container, false);
        int i = R.id.Imageview;
        CustomImageView customImageView = (CustomImageView) a6.i_2.o(inflate, R.id.Imageview);
        if (customImageView != null) {
            i = R.id.alpha_seekbar;
            RangeSlider rangeSlider = (RangeSlider) a6.i_2.o(inflate, R.id.alpha_seekbar);
            if (rangeSlider != null) {
                i = R.id.delete;
                CustomImageView customImageView2 = (CustomImageView) a6.i_2.o(inflate, R.id.delete);
                if (customImageView2 != null) {
                    i = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) a6.i_2.o(inflate, R.id.frame_layout);
                    if (frameLayout != null) {
                        i = R.id.header;
                        View headerView = a6.i_2.o(inflate, R.id.header);
                        if (headerView != null) {
                            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                            i = R.id.light_effect_recycler;
                            RecyclerView recyclerView = (RecyclerView) a6.i_2.o(inflate, R.id.light_effect_recycler);
                            if (recyclerView != null) {
                                i = R.id.main_bottom_layout;
                                LinearLayout linearLayout = (LinearLayout) a6.i_2.o(inflate, R.id.main_bottom_layout);
                                if (linearLayout != null) {
                                    i = R.id.main_frame_layout;
                                    FrameLayout frameLayout2 = (FrameLayout) a6.i_2.o(inflate, R.id.main_frame_layout);
                                    if (frameLayout2 != null) {
                                        this.viewBinding = new FragmentLightEffectBinding((RelativeLayout) inflate, customImageView, rangeSlider, customImageView2, frameLayout, headerBinding, recyclerView, linearLayout, frameLayout2, (RelativeLayout) inflate);
                                        ((RelativeLayout) getViewBinding().root).setKeepScreenOn(true);
                                        RelativeLayout root = (RelativeLayout) getViewBinding().root;
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; i holds its id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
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
        // Starts LoadHistoryBitmapTask; the listeners below are attached without waiting for it.
        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new LoadHistoryBitmapTask(null), 3);
        ((CustomImageView) getViewBinding().header.backButton).setOnClickListener(new ClickDispatcher(this, 9));
        ((CustomImageView) getViewBinding().header.saveButton).setOnClickListener(new ViewClickDispatcher(this, 6));
        a7.c_2 rangeSlider = (RangeSlider) getViewBinding().alphaSeekbar;
        SliderChangeListener changeListener = new SliderChangeListener(this, 0);
        // The change listener is added straight to the slider's p list.
        rangeSlider.p.add(changeListener);
        ((CustomImageView) getViewBinding().delete).setOnClickListener(new FragmentClickListener(this, 8));
    }

    @cb.e_2(c = "com.telvinia.photo.fragments.LightEffectFragment$onViewCreated$1", f = "LightEffectFragment.kt", l = {}, m = "invokeSuspend")
    public final class LoadHistoryBitmapTask extends cb.h_2 implements ib.p_2 {
        public LoadHistoryBitmapTask(ab.d_2<? super LoadHistoryBitmapTask> continuation) {
            super(2, (ab.d_2) continuation);
        }

        @Override
        public final Object l(Object obj, Object obj2) {
            return ((LoadHistoryBitmapTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
        }

        @Override
        public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
            return (ab.d_2) new LoadHistoryBitmapTask((ab.d_2) continuation);
        }

        @Override
        public final Object q(Object result) {
            Object obj;
            try {
                ArrayList<Bitmap> history = BitmapHistory.bitmaps;
                obj = BitmapHistory.BitmapHistoryOps.currentBitmap();
            } catch (Throwable th) {
                obj = f.a_2.m(th);
            }
            LightEffectFragment fragment = LightEffectFragment.this;
            // Any result that is not an xa.d_2.a_2 is taken as the bitmap.
            if (!(obj instanceof xa.d_2.a_2)) {
                fragment.capturedBitmap = (Bitmap) obj;
                FirebaseAnalytics analytics = b8.a_2.a;
                // Lazily creates the shared analytics instance.
                if (b8.a_2.a == null) {
                    // Checked again under the lock so two callers cannot both create the instance.
                    synchronized (b8.a_2.b) {
                        if (b8.a_2.a == null) {
                            v7.e_2 firebaseApp = v7.e_2.b();
                            firebaseApp.a();
                            b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = b8.a_2.a;
                // The event carries an empty screen_name parameter.
                Bundle params = androidx.activity.f_2.c(firebaseAnalytics, "screen_name", "");
                firebaseAnalytics.a.zza("LightEffect_Screen", params);
                ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new LoadLightEffectsTask(fragment, null), 3);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new LightEffectRunnable(fragment, 1));
                }
            }
            Fragment current = LightEffectFragment.this;
            // When xa.d_2.a(obj) is non-null, the screen closes instead of showing without a
            // bitmap.
            if (xa.d_2.a(obj) != null) {
                FragmentManager parentFragmentManager = current.getParentFragmentManager();
                parentFragmentManager.M();
            }
            return xa.g_2.a;
        }
    }

    /**
     * The boolean argument is read but ignored: every call starts a LightEffectCaptureTask for
     * this fragment and activity.
     */
    public static final class LightEffectToggleCallback extends jb.i_2 implements ib.l_2 {
        public final FragmentActivity activity;
        public final LightEffectFragment fragment;

        public LightEffectToggleCallback(LightEffectFragment fragment, FragmentActivity activity) {
            super(1);
            this.fragment = fragment;
            this.activity = activity;
        }

        @Override
        public final Object g(Object obj) {
            ((Boolean) obj).booleanValue();
            ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new LightEffectCaptureTask(fragment, activity, null), 3);
            return xa.g_2.a;
        }
    }
}
