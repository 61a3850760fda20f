/*
 * Runs one of many unrelated deferred actions through a single Runnable: run() switches on the
 * kind fixed at construction and casts target to the type that branch needs. Some branches drive
 * library objects: they dispatch a back press, cancel a ListenableFuture or register a Room
 * multi-instance invalidation callback. Others finish setting up editing screens by attaching
 * adapters, layout managers or a smooth scroll, or they report an error with a toast. Several
 * branches first check the target with Kotlin's Intrinsics, so a null target fails at once, before
 * any work, with the captured name in the message. Instances share no state, and each run()
 * touches only its own target.
 */
package androidx.activity;

import app.editor.adapters.ImageListAdapter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.telvinia.photo.customViews.WrapContentLinearLayoutManager;
import com.telvinia.photo.fragments.EditingMainFragment;

import app.photo.fragments.DripFragment;
import app.photo.fragments.FeatureRecyclerInitializer.FeatureSmoothScroller;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.StickerFragment;
import app.photo.fragments.TextFragment;
import app.models.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;



import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several callbacks; {@code kind} selects which one, {@code target} is its target.
 */
public final class UiTaskRunnable implements Runnable {
    /**
     * Typed as Object so one class can carry every branch's target; the cast in each branch is the
     * only check that it matches kind.
     */
    public final Object target;
    public final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Unlisted values, such as 12 or anything above 20, reach the default branch and need target to
        // be a TextFragment. Any other type throws ClassCastException.
        switch (this.kind) {
            // The dispatcher runs the most recently added enabled callback, or its fallback when
            // none is enabled.
            case 0:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            // cancel(true) may interrupt the thread running the future's task; the raw cast
            // accepts a future of any value type.
            case 4:
                ((ListenableFuture) this.target).cancel(true);
                return;
            case 8:
                androidx.room.MultiInstanceInvalidationClient client = (androidx.room.MultiInstanceInvalidationClient) this.target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    androidx.room.IMultiInstanceInvalidationService service = client.getService();
                    // Nothing is registered without a service. A RemoteException from registration
                    // is only logged, not rethrown.
                    if (service != null) {
                        // The id returned by registerCallback is stored on the client before the
                        // local observer is added to the invalidation tracker.
                        client.setClientId(service.registerCallback(client.getCallback(), client.getName()));
                        androidx.room.InvalidationTracker tracker = client.getInvalidationTracker();
                        androidx.room.InvalidationTracker.Observer observer = client.observer;
                        // A null observer means the property was never initialised: the helper
                        // throws UninitializedPropertyAccessException, which the RemoteException
                        // catch does not handle, so it leaves run(); the throw null after it is
                        // never reached.
                        if (observer != null) {
                            tracker.addObserver(observer);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                    }
                } catch (RemoteException exception) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", exception);
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter((androidx.room.QueryInterceptorDatabase) this.target, "this$0");
                throw null;
            case 14:
                LinearLayout linearLayout = (LinearLayout) this.target;
                Intrinsics.checkNotNullParameter(linearLayout, "$loading");
                // The children are removed as well.
                linearLayout.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                return;
            case 15:
                DripFragment dripFragment = (DripFragment) this.target;
                Intrinsics.checkNotNullParameter(dripFragment, "this$0");
                // Attaches whatever backgroundAdapter holds when run() executes; a null adapter
                // leaves the background list empty.
                dripFragment.getBinding().recyclerViewBackground.setAdapter(dripFragment.backgroundAdapter);
                return;
            case 16:
                EditingMainFragment featureListFragment = (EditingMainFragment) this.target;
                // Skipped when the fragment has no context.
                if (featureListFragment.getContext() != null) {
                    // The scroller uses the recycler's own context and aims at position 0, so each
                    // run scrolls the feature list smoothly back to its first item; a new scroller
                    // is built on every run.
                    FeatureSmoothScroller featureSmoothScroller = new FeatureSmoothScroller(featureListFragment, featureListFragment.getViewBinding().featureRecycler.getContext());
                    featureSmoothScroller.setTargetPosition(0);
                    RecyclerView.LayoutManager layoutManager = featureListFragment.layoutManager;
                    // A null layoutManager means the property was never set; the branch then
                    // throws UninitializedPropertyAccessException instead of scrolling.
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(featureSmoothScroller);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                } else {
                    return;
                }
            case 17:
                LightEffectFragment previewFragment = (LightEffectFragment) this.target;
                // A missing bitmap gives a 0x0 frame. A 1080x720 bitmap gives a 1080x720 px frame,
                // which takes 1100x740 px with the margins below.
                int width = previewFragment.capturedBitmap != null ? previewFragment.capturedBitmap.getWidth() : 0;
                int height = previewFragment.capturedBitmap != null ? previewFragment.capturedBitmap.getHeight() : 0;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // LayoutParams margins are raw pixels, not dp.
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(10, 10, 10, 10);
                // New LayoutParams replace the frame's layout size so it matches the bitmap, and
                // zero padding lets the image fill it.
                previewFragment.getViewBinding().frameLayout.setLayoutParams(layoutParams);
                previewFragment.getViewBinding().frameLayout.setPadding(0, 0, 0, 0);
                Context context = previewFragment.getContext();
                // Without a context the Glide load is skipped, but the frame has already been
                // resized.
                if (context != null) {
                    Glide.with(context).load(previewFragment.capturedBitmap).into(previewFragment.getViewBinding().Imageview);
                    return;
                }
                return;
            case 18:
                NeonFragment neonFragment = (NeonFragment) this.target;
                Intrinsics.checkNotNullParameter(neonFragment, "$this_runCatching");
                // Attaches whatever neonAdapter holds at this moment; a null one leaves the neon
                // list empty.
                neonFragment.getViewBinding().recyclerViewNeon.setAdapter(neonFragment.neonAdapter);
                return;
            case 19:
                RemovalFragment removalFragment = (RemovalFragment) this.target;
                Intrinsics.checkNotNullParameter(removalFragment, "this$0");
                removalFragment.getContext();
                // A new layout manager is created and stored on every run, replacing any earlier
                // one, and is then read back from the field for the recycler.
                removalFragment.layoutManager = new WrapContentLinearLayoutManager(0);
                var binding = removalFragment.getViewBinding();
                LinearLayoutManager removalLayoutManager = removalFragment.layoutManager;
                if (removalLayoutManager != null) {
                    binding.plainImageRecycler.setLayoutManager(removalLayoutManager);
                    ArrayList<StickerItem> items = removalFragment.getStickerList();
                    // With items null the adapter is set to null and the list shows nothing.
                    ImageListAdapter imageListAdapter = items == null ? null : new ImageListAdapter(removalFragment, items);
                    removalFragment.getViewBinding().plainImageRecycler.setAdapter(imageListAdapter);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            case 20:
                // Only a toast: unlike the default branch, the sticker screen is not popped.
                Toast.makeText(((StickerFragment) this.target).getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                return;
            default:
                // Shows a toast, then pops the parent fragment manager's back stack.
                // getParentFragmentManager() throws IllegalStateException if the fragment is
                // detached.
                Fragment textFragment = (TextFragment) this.target;
                Toast.makeText(textFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                FragmentManager parentFragmentManager = textFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this.parentFragmentManager");
                // popBackStack() only queues the pop, so the text screen is removed after this
                // runnable returns.
                parentFragmentManager.popBackStack();
                return;
        }
    }
}
