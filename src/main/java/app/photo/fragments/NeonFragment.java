/*
 * Shows a neon-effect screen: the current BitmapHistory image is scaled into a cover view,
 * NeonAdapter lists neon line styles, and choosing a position loads matching front and back WebP
 * layers from the app's neon assets with Glide. onCreateView must run first because it builds the
 * view binding that the other methods read through getViewBinding. onViewCreated launches an IO
 * coroutine that fills lineNames with line_1 to line_30, builds the adapter and attaches the
 * opacity slider listener, and also hands the current bitmap to NeonBitmapCoroutine. Work done on
 * background threads reaches views through runOnUiThread or View.post.
 */
package app.photo.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import app.editor.adapters.NeonAdapter;
import app.gesture.ProgressListener;
import com.telvinia.photo.editor.beauty.databinding.FragmentNeonBinding;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NeonFragment extends Fragment implements ProgressListener {
   /**
    * Set only in onCreateView; getViewBinding throws while it is still null.
    */
   public FragmentNeonBinding viewBinding;
   /**
    * Null until initAdapter runs, and it stays null if that runs while the fragment has no
    * context.
    */
   public NeonAdapter neonAdapter;
   /**
    * The load coroutine fills this with line_1 to line_30, and initAdapter copies the entries into
    * the adapter's own names list, so later changes here do not reach the adapter.
    */
   public final ArrayList<String> lineNames = new ArrayList<>();

   /**
    * position indexes the adapter's names. An out-of-range position throws inside the try, goes to
    * kotlin.ResultKt.createFailure, and leaves both neon layers unchanged.
    */
   @Override
   public final void onProgressChanged(int position) {
      try {
         // 0 is View.VISIBLE, so the opacity slider and the delete button appear as soon as a
         // position is chosen.
         this.getViewBinding().seekBarOpacity.setVisibility(0);
         this.getViewBinding().delete.setVisibility(0);
         Context context = this.getContext();
         if (context != null) {
            RequestManager frontRequests = Glide.with(context);
            NeonAdapter adapter = this.neonAdapter;
            String backName = null;
            ArrayList<String> names;
            String frontName;
            if (adapter != null && (names = adapter.names) != null) {
               // After initAdapter, position 2 gives line_3, so the layers load
               // neon/line_3_front.webp and neon/line_3_back.webp.
               frontName = names.get(position);
            } else {
               frontName = null;
            }
            frontRequests.load(Uri.parse("file:///android_asset/neon/" + frontName + "_front.webp")).into(this.getViewBinding().imageViewFont);

            RequestManager backRequests = Glide.with(context);
            NeonAdapter backAdapter = this.neonAdapter;
            if (backAdapter != null) {
               ArrayList<String> backNames = backAdapter.names;
               if (backNames != null) {
                  backName = backNames.get(position);
               }
            }
            backRequests.load(Uri.parse("file:///android_asset/neon/" + backName + "_back.webp")).into(this.getViewBinding().imageViewBack);
         }
      } catch (Throwable error) {
         kotlin.ResultKt.createFailure(error);
      }

   }

   public final FragmentNeonBinding getViewBinding() {
      FragmentNeonBinding binding = this.viewBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }

      return binding;
   }

   /**
    * Scales the bitmap to the largest size that fits the cover view with the same aspect ratio,
    * sizes the root layout to match, then shows the result from the UI thread.
    */
   public final void applyPreviewBitmap(Bitmap bitmap) {
      try {
         // Before layout both sizes are 0; the computed size is then zero, createScaledBitmap
         // rejects it, and the catch keeps the original bitmap.
         int previewWidth = this.getViewBinding().imageViewCover.getWidth();
         int previewHeight = this.getViewBinding().imageViewCover.getHeight();

         // Fit the bitmap inside the cover view while keeping its aspect ratio.
         try {
            // A null bitmap gives 0 and 0, so the first branch divides by zero; the
            // ArithmeticException is caught below, bitmap stays null and nothing is shown.
            int imageWidth = bitmap != null ? bitmap.getWidth() : 0;
            int imageHeight = bitmap != null ? bitmap.getHeight() : 0;
            // A 2000x1000 image in a 1080x1920 view gives scaledHeight 1000*1080/2000 = 540, which
            // fits, so 1080x540. A 1000x900 image in a 1080x800 view gives 972, which is more than
            // 800, so the width becomes 1080*800/972 = 888 and the height stays 800.
            if (imageWidth >= imageHeight) {
               int scaledHeight = imageHeight * previewWidth / imageWidth;
               if (scaledHeight > previewHeight) {
                  previewWidth = previewWidth * previewHeight / scaledHeight;
               } else {
                  previewHeight = scaledHeight;
               }
            } else {
               // A 1000x2000 image in a 1080x1920 view gives scaledWidth 1000*1920/2000 = 960,
               // which fits, so the result is 960x1920.
               int scaledWidth = imageWidth * previewHeight / imageHeight;
               if (scaledWidth > previewWidth) {
                  previewHeight = previewHeight * previewWidth / scaledWidth;
               } else {
                  previewWidth = scaledWidth;
               }
            }

            if (bitmap != null) {
               bitmap = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true);
            } else {
               bitmap = null;
            }
         } catch (OutOfMemoryError | RuntimeException ignored) {
            // Keep the unscaled bitmap.
         }

         if (bitmap != null) {
            // The root view takes the bitmap's pixel size, so the later snapshot of
            // relativeLayoutRootView in NeonSnapshotCoroutine has the image's dimensions.
            this.getViewBinding().relativeLayoutRootView.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.runOnUiThread(new ShowBitmapRunnable(this, bitmap, 0));
            }
         }
      } catch (Throwable error) {
         kotlin.ResultKt.createFailure(error);
      }

   }

   /**
    * Creates the adapter with the current context, registers this fragment as its listener, copies
    * lineNames into it and then posts a UI task; it must run after lineNames is filled, or the
    * adapter starts empty.
    */
   public final void initAdapter() {
      try {
         Context context = this.getContext();
         NeonAdapter adapter;
         if (context != null) {
            adapter = new NeonAdapter(context);
         } else {
            adapter = null;
         }

         // The field is overwritten even with null, so a call made without a context drops any
         // earlier adapter.
         this.neonAdapter = adapter;
         if (adapter != null) {
            adapter.listener = this;
         }

         if (adapter != null) {
            ArrayList<String> lineNames = this.lineNames;
            ArrayList<String> names = adapter.names;
            // Clearing first makes a repeated call replace the 30 names instead of appending a
            // second set.
            names.clear();
            if (lineNames != null) {
               names.addAll(lineNames);
            }
         }

         Activity activity = this.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new androidx.activity.UiTaskRunnable(this, 18));
         }
      } catch (Throwable error) {
         kotlin.ResultKt.createFailure(error);
      }

   }

   /**
    * Looks up each required child by id in turn and builds FragmentNeonBinding only when all of
    * them are found; id always holds the last id tried, so the exception below names the first
    * missing view.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_neon, container, false);
      int id = com.telvinia.photo.editor.beauty.R.id.banner;
      FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (banner != null) {
         id = com.telvinia.photo.editor.beauty.R.id.checkBtn;
         CustomImageView checkBtn = (CustomImageView) ViewBindings.findChildViewById(view, id);
         if (checkBtn != null) {
            id = com.telvinia.photo.editor.beauty.R.id.constraint_layout_confirm;
            // This child, like header and relativeLayoutEffect, is checked for presence only and
            // is not stored in the binding.
            if (ViewBindings.findChildViewById(view, id) != null) {
               id = com.telvinia.photo.editor.beauty.R.id.crossBtn;
               CustomImageView crossBtn = (CustomImageView) ViewBindings.findChildViewById(view, id);
               if (crossBtn != null) {
                  id = com.telvinia.photo.editor.beauty.R.id.delete;
                  CustomImageView delete = (CustomImageView) ViewBindings.findChildViewById(view, id);
                  if (delete != null) {
                     id = com.telvinia.photo.editor.beauty.R.id.header;
                     if (ViewBindings.findChildViewById(view, id) != null) {
                        id = com.telvinia.photo.editor.beauty.R.id.imageViewBack;
                        CustomImageView imageViewBack = (CustomImageView) ViewBindings.findChildViewById(view, id);
                        if (imageViewBack != null) {
                           id = com.telvinia.photo.editor.beauty.R.id.imageViewBackground;
                           CustomImageView imageViewBackground = (CustomImageView) ViewBindings.findChildViewById(view, id);
                           if (imageViewBackground != null) {
                              id = com.telvinia.photo.editor.beauty.R.id.imageViewCover;
                              CustomImageView imageViewCover = (CustomImageView) ViewBindings.findChildViewById(view, id);
                              if (imageViewCover != null) {
                                 id = com.telvinia.photo.editor.beauty.R.id.imageViewFont;
                                 CustomImageView imageViewFont = (CustomImageView) ViewBindings.findChildViewById(view, id);
                                 if (imageViewFont != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's top element must be one.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = com.telvinia.photo.editor.beauty.R.id.recyclerViewNeon;
                                    RecyclerView recyclerViewNeon = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerViewNeon != null) {
                                       id = com.telvinia.photo.editor.beauty.R.id.relativeLayoutEffect;
                                       if (ViewBindings.findChildViewById(view, id) != null) {
                                          id = com.telvinia.photo.editor.beauty.R.id.relativeLayoutRootView;
                                          RelativeLayout relativeLayoutRootView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                          if (relativeLayoutRootView != null) {
                                             id = com.telvinia.photo.editor.beauty.R.id.seekBarOpacity;
                                             RangeSlider seekBarOpacity = (RangeSlider) ViewBindings.findChildViewById(view, id);
                                             if (seekBarOpacity != null) {
                                                this.viewBinding = new FragmentNeonBinding(
                                                   root,
                                                   banner,
                                                   checkBtn,
                                                   crossBtn,
                                                   delete,
                                                   imageViewBack,
                                                   imageViewBackground,
                                                   imageViewCover,
                                                   imageViewFont,
                                                   recyclerViewNeon,
                                                   relativeLayoutRootView,
                                                   seekBarOpacity
                                                );
                                                this.getViewBinding().getRoot().setKeepScreenOn(true);
                                                ConstraintLayout bindingRoot = this.getViewBinding().getRoot();
                                                return bindingRoot;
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
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns that id into its
      // package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      // Asks for finalization and garbage collection after the fragment is destroyed; the runtime
      // treats these as hints, and any Exception or OutOfMemoryError they raise is ignored.
      super.onDestroy();

      try {
         System.runFinalization();
         Runtime.getRuntime().gc();
         System.gc();
      } catch (Exception | OutOfMemoryError ignored) {
      }

   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Both coroutines launched below run on the IO dispatcher, so the load coroutine sends its
      // view updates through post and runOnUiThread.
      CoroutineDispatcher dispatcher = Dispatchers.getIO();

      // Loads the current bitmap, logs the screen and sets up the neon list and opacity slider.
      @DebugMetadata(c = "com.telvinia.photo.fragments.NeonFragment$onViewCreated$1", f = "NeonFragment.kt", l = {}, m = "invokeSuspend")
      final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         public Object scope;

         public LoadCoroutine(Continuation<? super LoadCoroutine> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((LoadCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
            // create builds the instance that actually runs; the one constructed with a null
            // continuation at launch only serves as its template.
            LoadCoroutine coroutine = new LoadCoroutine((Continuation) completion);
            coroutine.scope = scope;
            return (Continuation<Unit>) (Continuation) coroutine;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object loaded;
            try {
               // A null return counts as success here; only a thrown error becomes a
               // Result.Failure.
               loaded = BitmapHistory.Companion.currentBitmap();
            } catch (Throwable error) {
               loaded = kotlin.ResultKt.createFailure(error);
            }

            NeonFragment neonFragment = NeonFragment.this;
            if (!(loaded instanceof kotlin.Result.Failure)) {
               Bitmap bitmap = (Bitmap) loaded;
               // Double-checked creation: the second check inside the lock on AnalyticsHolder.lock ensures
               // concurrent callers create only one FirebaseAnalytics instance.
               if (AnalyticsHolder.analytics == null) {
                  synchronized (AnalyticsHolder.lock) {
                     if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                     }
                  }
               }

               FirebaseAnalytics analytics = AnalyticsHolder.analytics;
               Bundle params = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
               // The event is logged before the null check, so it is sent even when no image is
               // available.
               analytics.logEvent("Neon_Screen", params);
               // With no current bitmap, a UI-thread runnable receives the fragment, and the
               // coroutine ends without filling the list or building the adapter.
               if (bitmap == null) {
                  Activity activity = neonFragment.getActivity();
                  if (activity != null) {
                     activity.runOnUiThread(new g.NeonNoBitmapRunnable(neonFragment, 18));
                  }

                  return kotlin.Unit.INSTANCE;
               }

               // post runs the preview step on the UI thread through the cover view's queue;
               // applyPreviewBitmap reads that view's width and height.
               neonFragment.getViewBinding().imageViewCover.post(new r.ApplyNeonPreviewRunnable(15, neonFragment, bitmap));
               neonFragment.lineNames.clear();
               // index runs from 1 to 30, giving line_1 through line_30 in order, so adapter
               // positions 0 to 29 map onto them.
               for (int index = 1; index < 31; index++) {
                  neonFragment.lineNames.add("line_" + index);
               }

               Activity activity = neonFragment.getActivity();
               if (activity != null) {
                  activity.runOnUiThread(new androidx.appcompat.widget.EditorStepRunnable(neonFragment, 23));
               }

               try {
                  neonFragment.initAdapter();
                  neonFragment.getViewBinding().imageViewCover.post(new r.ShowNeonBackgroundRunnable(13, neonFragment, bitmap));
                  // The start value of 100 is set before the listener is added, so this initial
                  // value does not reach AlphaSliderListener.
                  neonFragment.getViewBinding().seekBarOpacity.setValues(Float.valueOf(100.0F));
                  RangeSlider slider = neonFragment.getViewBinding().seekBarOpacity;
                  AlphaSliderListener listener = new AlphaSliderListener(neonFragment);
                  slider.addOnSliderTouchListener(listener);
               } catch (Throwable error) {
                  // The failure is recorded and dropped: the steps after the failing one are
                  // skipped, but the screen stays open.
                  kotlin.ResultKt.createFailure(error);
               }
            }

            Fragment fragment = NeonFragment.this;
            // Only an error thrown by currentBitmap closes the screen by popping the back stack; a
            // null bitmap keeps it open.
            if (loaded instanceof Result.Failure) {
               FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
               parentFragmentManager.popBackStack();
            }

            return kotlin.Unit.INSTANCE;
         }
      }

      // Each launch makes a new CoroutineScope that nothing in this class keeps or cancels, so its
      // work is not tied to the fragment's lifecycle.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine(null));
      // The bitmap is read again on the calling thread; the second coroutine starts only when it
      // is non-null, and the load coroutine handles the null case.
      Bitmap bitmap = BitmapHistory.Companion.currentBitmap();
      if (bitmap != null) {
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NeonBitmapCoroutine(bitmap, this, null));
      }

      // The click listeners are attached right after the launches, so they can fire before the
      // load coroutine has built the adapter.
      this.getViewBinding().delete.setOnClickListener(new ClickHandler(this, 6));
      this.getViewBinding().crossBtn.setOnClickListener(new FragmentClickListener(this, 9));
      this.getViewBinding().checkBtn.setOnClickListener(new ClickRouter(this, 8));
   }
}
