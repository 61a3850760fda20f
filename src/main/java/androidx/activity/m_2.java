package androidx.activity;

import app.editor.adapters.ImageListAdapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.camera.core.q_2;
import androidx.camera.core.s_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RemovalBinding;

import app.photo.fragments.DripFragment;
import fragments.FeatureListFragment;
import app.photo.fragments.FeatureSmoothScroller;
import fragments.ImagePreviewFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.StickerFragment;
import fragments.TextFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import models.Item;

import p3.c0_2;
import p3.f0_2;
import p3.g0_2;

import app.core.n_2;

/**
 * Runs one of several callbacks; {@code e} selects which one, {@code f} is its target.
 */
public final class m_2 implements Runnable {
    public final Object f;
    public final int e;

    public m_2(Object obj, int action) {
        this.e = action;
        this.f = obj;
    }

    @Override
    public final void run() {
        // Unlisted values, such as 12 or anything above 20, reach the default branch and need f to
        // be a TextFragment. Any other type throws ClassCastException.
        switch (this.e) {
            case 0:
                ((OnBackPressedDispatcher) this.f).b();
                return;
            case 1:
                ((n_2) this.f).u();
                return;
            case 2:
                ((q_2) this.f).e.cancel(true);
                return;
            case 3:
                s_2 useCase = (s_2) this.f;
                s_2.c_2 defaults = s_2.t;
                useCase.A();
                return;
            case 4:
                ((u7.a_2) this.f).cancel(true);
                return;
            case 5:
                Activity activity = (Activity) this.f;
                int recreatorMarker = z0.a_2.c;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int recreated = 0;
                    // API 28+ recreates directly; older releases go through reflection and fall back to recreate().
                    l1:
                    {
                        l2:
                        {
                            Throwable failure;
                            if (sdkInt >= 28) {
                                Class<?> recreatorClass = z0.e_2.a;
                                activity.recreate();
                            } else {
                                Class<?> recreatorClass = z0.e_2.a;
                                int legacyRelaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                Method relaunchMethod = z0.e_2.f;
                                // Plain recreate() below is used when reflected members are
                                // missing. On 26 and 27 that is the relaunch method; on every
                                // pre-28 release it is when both e and d are null.
                                if (legacyRelaunch != 0 && relaunchMethod == null || z0.e_2.e == null && z0.e_2.d == null) {
                                    break l1;
                                }
                                Object token;
                                Object activityThread;
                                Application application;
                                z0.e_2.a_2 callbacks;
                                // From here any Throwable is stored in failure and leaves
                                // recreated at 0, so recreate() runs below as a fallback.
                                try {
                                    token = z0.e_2.c.get(activity);
                                    // A null token, or a null activity thread below, also falls
                                    // back to plain recreate().
                                    if (token == null) {
                                        break l1;
                                    }
                                    activityThread = z0.e_2.b.get(activity);
                                    if (activityThread == null) {
                                        break l1;
                                    }
                                    application = activity.getApplication();
                                    callbacks = new z0.e_2.a_2(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable t) {
                                    failure = t;
                                    break l2;
                                }
                                Handler handler = z0.e_2.g;
                                try {
                                    // Queued on the handler rather than run inline. It is posted
                                    // before the relaunch call.
                                    handler.post(new z0.b_2(callbacks, token));
                                    int useRelaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                    try {
                                        if (useRelaunch != 0) {
                                            // If these nine arguments do not match the reflected
                                            // method's parameters, invoke() throws. The catch then
                                            // falls back to recreate().
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean no = Boolean.FALSE;
                                            args[4] = no;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = no;
                                            args[8] = no;
                                            relaunchMethod.invoke(activityThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Unregistration is posted in finally, so the lifecycle
                                        // callbacks are removed even when the relaunch throws.
                                        handler.post(new z0.c_2(application, callbacks));
                                    }
                                } catch (Throwable t) {
                                    failure = t;
                                    break l2;
                                }
                            }
                            try {
                                // Reached on API 28+ and after a pre-28 relaunch that did not
                                // throw. Setting recreated skips the second recreate() below.
                                recreated = 1;
                            } catch (Throwable t) {
                                failure = t;
                            }
                        }
                    }
                    if (recreated == 0) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((androidx.emoji2.text.k_2.b_2) this.f).c();
                return;
            case 7:
                f_2.h(this.f);
                jb.h_2.e(null, "this$0");
                throw null;
            case 8:
                p2.j_2 client = (p2.j_2) this.f;
                jb.h_2.e(client, "this$0");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    p2.f_2 service = client.f;
                    // Nothing is registered when f is null. A RemoteException from registration is
                    // only logged, not rethrown.
                    if (service != null) {
                        client.d = service.o(client.g, client.a);
                        p2.h_2 tracker = client.b;
                        p2.h_2.c_2 observer = client.e;
                        if (observer != null) {
                            tracker.a(observer);
                        } else {
                            jb.h_2.i("observer");
                            throw null;
                        }
                    }
                } catch (RemoteException exception) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", exception);
                }
                return;
            case 9:
                jb.h_2.e((p2.l_2) this.f, "this$0");
                throw null;
            case 10:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.f);
                return;
            case 11:
                g0_2 lottieTask = (g0_2) this.f;
                f0_2 lottieResult = lottieTask.d;
                // A task with no result yet (d is null) does nothing.
                if (lottieResult != null) {
                    Object value = lottieResult.a;
                    // A non-null value goes only to success listeners; otherwise error b goes only
                    // to failure listeners.
                    if (value != null) {
                        synchronized (lottieTask) {
                            LinkedHashSet successListeners = lottieTask.a;
                            // Listeners are copied first, so one that adds or removes listeners in
                            // onResult does not cause ConcurrentModificationException. They run
                            // while holding the task's monitor.
                            for (Iterator iterator = new ArrayList<>(successListeners).iterator(); iterator.hasNext();) {
                                c0_2 listener = (c0_2) iterator.next();
                                listener.onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = lottieResult.b;
                    synchronized (lottieTask) {
                        LinkedHashSet failureListeners = lottieTask.b;
                        ArrayList arrayList = new ArrayList<>(failureListeners);
                        // With no failure listeners the error is passed to b4.c_2.c instead of
                        // being lost.
                        if (arrayList.isEmpty()) {
                            b4.c_2.c("Lottie encountered an error but no failure listener was added:", error);
                            return;
                        }
                        for (c0_2 listener : (ArrayList<c0_2>) arrayList) {
                            listener.onResult(error);
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                c9.c_2 pendingTask = (c9.c_2) this.f;
                Object lock = c9.c_2.m;
                pendingTask.b(false);
                return;
            case 14:
                LinearLayout linearLayout = (LinearLayout) this.f;
                jb.h_2.e(linearLayout, "$loading");
                // 8 is View.GONE; the children are removed as well.
                linearLayout.setVisibility(8);
                linearLayout.removeAllViews();
                return;
            case 15:
                DripFragment dripFragment = (DripFragment) this.f;
                int dripMarker = DripFragment.NO_POSITION;
                jb.h_2.e(dripFragment, "this$0");
                dripFragment.getBinding().recyclerView.setAdapter(dripFragment.adapter);
                return;
            case 16:
                FeatureListFragment featureListFragment = (FeatureListFragment) this.f;
                // Skipped when the fragment has no context.
                if (featureListFragment.getContext() != null) {
                    FeatureSmoothScroller featureSmoothScroller = new FeatureSmoothScroller(featureListFragment, featureListFragment.getViewBinding().recyclerView.getContext());
                    featureSmoothScroller.a = 0;
                    RecyclerView.LayoutManager layoutManager = featureListFragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.D0(featureSmoothScroller);
                        return;
                    } else {
                        jb.h_2.i("layoutManager");
                        throw null;
                    }
                } else {
                    return;
                }
            case 17:
                ImagePreviewFragment previewFragment = (ImagePreviewFragment) this.f;
                // A missing bitmap gives a 0x0 frame. A 1080x720 bitmap gives a 1080x720 px frame,
                // which takes 1100x740 px with the margins below.
                int width = previewFragment.capturedBitmap != null ? previewFragment.capturedBitmap.getWidth() : 0;
                int height = previewFragment.capturedBitmap != null ? previewFragment.capturedBitmap.getHeight() : 0;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // 17 is Gravity.CENTER. LayoutParams margins are raw pixels, not dp.
                layoutParams.gravity = 17;
                layoutParams.setMargins(10, 10, 10, 10);
                ((FrameLayout) previewFragment.getViewBinding().frame).setLayoutParams(layoutParams);
                ((FrameLayout) previewFragment.getViewBinding().frame).setPadding(0, 0, 0, 0);
                Context context = previewFragment.getContext();
                if (context != null) {
                    ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.b(context).b(context).k(previewFragment.capturedBitmap).f()).B(previewFragment.getViewBinding().image);
                    return;
                }
                return;
            case 18:
                NeonFragment neonFragment = (NeonFragment) this.f;
                int neonMarker = NeonFragment.INITIAL_INDEX;
                jb.h_2.e(neonFragment, "$this_runCatching");
                neonFragment.getViewBinding().recyclerView.setAdapter(neonFragment.neonAdapter);
                return;
            case 19:
                RemovalFragment removalFragment = (RemovalFragment) this.f;
                int removalMarker = RemovalFragment.defaultIndex;
                jb.h_2.e(removalFragment, "this$0");
                removalFragment.getContext();
                removalFragment.layoutManager = new LinearLayoutManager(0);
                RemovalBinding binding = removalFragment.getViewBinding();
                LinearLayoutManager removalLayoutManager = removalFragment.layoutManager;
                if (removalLayoutManager != null) {
                    binding.recyclerView.setLayoutManager(removalLayoutManager);
                    ArrayList<Item> items = removalFragment.items;
                    // With items null the adapter is set to null and the list shows nothing.
                    ImageListAdapter imageListAdapter = items == null ? null : new ImageListAdapter(removalFragment, items);
                    removalFragment.getViewBinding().recyclerView.setAdapter(imageListAdapter);
                    return;
                }
                jb.h_2.i("layoutManager");
                throw null;
            case 20:
                Toast.makeText(((StickerFragment) this.f).getContext(), "Something went wrong. Try again!", 1).show();
                return;
            default:
                // Shows a toast, then calls M() on the parent fragment manager.
                // getParentFragmentManager() throws IllegalStateException if the fragment is
                // detached.
                Fragment textFragment = (TextFragment) this.f;
                Toast.makeText(textFragment.getContext(), "Something went wrong. Try again!", 1).show();
                int textMarker = TextFragment.initMarker;
                FragmentManager parentFragmentManager = textFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager, "this.parentFragmentManager");
                parentFragmentManager.M();
                return;
        }
    }
}
