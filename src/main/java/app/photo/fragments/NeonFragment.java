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

import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import app.editor.adapters.NeonAdapter;
import app.gesture.ProgressListener;
import app.photo.databinding.FontViewBinding;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;

/**
 * Neon overlay screen. It shows the current history bitmap in imageViewCover, with front and back
 * neon assets picked from a list. viewBinding is assigned only in onCreateView.
 */
public final class NeonFragment extends Fragment implements ProgressListener {
   public static final int INITIAL_INDEX = 0;
   public FontViewBinding viewBinding;
   public NeonAdapter neonAdapter;
   /**
    * Filled with line_1 to line_30 by LoadCoroutine before initAdapter copies it. Asset files are
    * named <name>_front.webp and <name>_back.webp.
    */
   public final ArrayList<String> lineNames = new ArrayList<>();

   /**
    * position indexes the adapter's names. An out-of-range position throws inside the try, goes to
    * f.a_2.m, and leaves both neon layers unchanged.
    */
   @Override
   public final void onProgressChanged(int position) {
      try {
         // 0 is View.VISIBLE, so the opacity slider and delete button appear once a neon is
         // chosen.
         this.getViewBinding().seekBarOpacity.setVisibility(0);
         this.getViewBinding().delete.setVisibility(0);
         Context context = this.getContext();
         if (context != null) {
            com.bumptech.glide.m_2 frontRequests = com.bumptech.glide.b_2.b(context).b(context);
            NeonAdapter adapter = this.neonAdapter;
            String backName = null;
            ArrayList<String> names;
            String frontName;
            // With no adapter the name stays null, and the concatenation below builds
            // "null_front.webp".
            if (adapter != null && (names = adapter.names) != null) {
               frontName = names.get(position);
            } else {
               frontName = null;
            }
            frontRequests.l(Uri.parse("file:///android_asset/neon/" + frontName + "_front.webp")).B(this.getViewBinding().imageViewFont);

            com.bumptech.glide.m_2 backRequests = com.bumptech.glide.b_2.b(context).b(context);
            NeonAdapter backAdapter = this.neonAdapter;
            if (backAdapter != null) {
               ArrayList<String> backNames = backAdapter.names;
               if (backNames != null) {
                  backName = backNames.get(position);
               }
            }
            backRequests.l(Uri.parse("file:///android_asset/neon/" + backName + "_back.webp")).B(this.getViewBinding().imageViewBack);
         }
      } catch (Throwable error) {
         f.a_2.m(error);
      }

   }

   /**
    * Never returns null. If viewBinding is unset, control reaches throw null, which raises
    * NullPointerException.
    */
   public final FontViewBinding getViewBinding() {
      FontViewBinding binding = this.viewBinding;
      if (binding == null) {
         jb.h_2.i("viewBinding");
         throw null;
      }

      return binding;
   }

   /**
    * Scales the bitmap to fit imageViewCover, then sizes relativeLayoutRootView to the result, so
    * later snapshots of that layout have the same pixel size.
    */
   public final void applyPreviewBitmap(Bitmap bitmap) {
      try {
         int previewWidth = this.getViewBinding().imageViewCover.getWidth();
         int previewHeight = this.getViewBinding().imageViewCover.getHeight();

         // Fit the bitmap inside the cover view while keeping its aspect ratio.
         try {
            // A null bitmap gives 0x0. The division below then throws ArithmeticException, which
            // the inner catch absorbs, and nothing is applied.
            int imageWidth = bitmap != null ? bitmap.getWidth() : 0;
            int imageHeight = bitmap != null ? bitmap.getHeight() : 0;
            // Example: cover 1080x600, image 4000x3000. scaledHeight = 3000*1080/4000 = 810 > 600,
            // so width = 1080*600/810 = 800, giving 800x600. With cover 1080x1440 the result is
            // 1080x810.
            if (imageWidth >= imageHeight) {
               int scaledHeight = imageHeight * previewWidth / imageWidth;
               if (scaledHeight > previewHeight) {
                  previewWidth = previewWidth * previewHeight / scaledHeight;
               } else {
                  previewHeight = scaledHeight;
               }
            } else {
               int scaledWidth = imageWidth * previewHeight / imageHeight;
               if (scaledWidth > previewWidth) {
                  previewHeight = previewHeight * previewWidth / scaledWidth;
               } else {
                  previewWidth = scaledWidth;
               }
            }

            if (bitmap != null) {
               // A zero target dimension makes createScaledBitmap throw, which the catch turns
               // into keeping the unscaled bitmap.
               bitmap = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true);
            } else {
               bitmap = null;
            }
         } catch (OutOfMemoryError | RuntimeException ignored) {
            // Keep the unscaled bitmap.
         }

         if (bitmap != null) {
            // The root layout takes the bitmap's exact size, so the neon layers and the photo
            // share the same bounds.
            this.getViewBinding().relativeLayoutRootView.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
            Activity activity = this.getActivity();
            if (activity != null) {
               // View changes are posted to the UI thread because this method may be called off
               // it.
               activity.runOnUiThread(new NeonBitmapRunnable(this, bitmap, 0));
               xa.g_2 unit = xa.g_2.a;
            }
         }
      } catch (Throwable error) {
         f.a_2.m(error);
      }

   }

   /**
    * Rebuilds the adapter from lineNames. Clearing first means repeated calls do not duplicate
    * entries. With no context attached, neonAdapter becomes null.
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

         this.neonAdapter = adapter;
         if (adapter != null) {
            // The fragment receives onProgressChanged when an item is picked.
            adapter.listener = this;
         }

         if (adapter != null) {
            ArrayList<String> lineNames = this.lineNames;
            ArrayList<String> names = adapter.names;
            names.clear();
            if (lineNames != null) {
               names.addAll(lineNames);
            }
         }

         Activity activity = this.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new androidx.activity.m_2(this, 18));
            xa.g_2 unit = xa.g_2.a;
         }
      } catch (Throwable error) {
         f.a_2.m(error);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Each lookup must be non-null. On the first null, id still holds that view's ID, so the
      // exception at the end names it. Some views are only checked for presence and not kept.
      View view = inflater.inflate(com.telvinia.photo.editor.beauty.R.layout.fragment_neon, container, false);
      int id = com.telvinia.photo.editor.beauty.R.id.banner;
      FrameLayout banner = (FrameLayout) a6.i_2.o(view, id);
      if (banner != null) {
         id = com.telvinia.photo.editor.beauty.R.id.checkBtn;
         CustomImageView checkBtn = (CustomImageView) a6.i_2.o(view, id);
         if (checkBtn != null) {
            id = com.telvinia.photo.editor.beauty.R.id.constraint_layout_confirm;
            if ((ConstraintLayout) a6.i_2.o(view, id) != null) {
               id = com.telvinia.photo.editor.beauty.R.id.crossBtn;
               CustomImageView crossBtn = (CustomImageView) a6.i_2.o(view, id);
               if (crossBtn != null) {
                  id = com.telvinia.photo.editor.beauty.R.id.delete;
                  CustomImageView delete = (CustomImageView) a6.i_2.o(view, id);
                  if (delete != null) {
                     id = com.telvinia.photo.editor.beauty.R.id.header;
                     if ((RelativeLayout) a6.i_2.o(view, id) != null) {
                        id = com.telvinia.photo.editor.beauty.R.id.imageViewBack;
                        CustomImageView imageViewBack = (CustomImageView) a6.i_2.o(view, id);
                        if (imageViewBack != null) {
                           id = com.telvinia.photo.editor.beauty.R.id.imageViewBackground;
                           CustomImageView imageViewBackground = (CustomImageView) a6.i_2.o(view, id);
                           if (imageViewBackground != null) {
                              id = com.telvinia.photo.editor.beauty.R.id.imageViewCover;
                              CustomImageView imageViewCover = (CustomImageView) a6.i_2.o(view, id);
                              if (imageViewCover != null) {
                                 id = com.telvinia.photo.editor.beauty.R.id.imageViewFont;
                                 CustomImageView imageViewFont = (CustomImageView) a6.i_2.o(view, id);
                                 if (imageViewFont != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = com.telvinia.photo.editor.beauty.R.id.recyclerViewNeon;
                                    RecyclerView recyclerViewNeon = (RecyclerView) a6.i_2.o(view, id);
                                    if (recyclerViewNeon != null) {
                                       id = com.telvinia.photo.editor.beauty.R.id.relativeLayoutEffect;
                                       if ((LinearLayout) a6.i_2.o(view, id) != null) {
                                          id = com.telvinia.photo.editor.beauty.R.id.relativeLayoutRootView;
                                          RelativeLayout relativeLayoutRootView = (RelativeLayout) a6.i_2.o(view, id);
                                          if (relativeLayoutRootView != null) {
                                             id = com.telvinia.photo.editor.beauty.R.id.seekBarOpacity;
                                             RangeSlider seekBarOpacity = (RangeSlider) a6.i_2.o(view, id);
                                             if (seekBarOpacity != null) {
                                                this.viewBinding = new FontViewBinding(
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
                                                // Keeps the screen on while this view is visible.
                                                this.getViewBinding().root.setKeepScreenOn(true);
                                                ConstraintLayout bindingRoot = this.getViewBinding().root;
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

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Requests finalization and collection after destroy. Any Exception or OutOfMemoryError raised
    * is swallowed so that destroy always completes.
    */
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
   @SuppressLint("ClickableViewAccessibility")
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      yb.b_2 dispatcher = sb.l0_2.b;

      // Loads the current bitmap, logs the screen and sets up the neon list and opacity slider.
      @cb.e_2(c = "com.telvinia.photo.fragments.NeonFragment$onViewCreated$1", f = "NeonFragment.kt", l = {}, m = "invokeSuspend")
      final class LoadCoroutine extends cb.h_2 implements ib.p_2 {
         public Object scope;

         public LoadCoroutine(ab.d_2<? super LoadCoroutine> continuation) {
            super(2, (ab.d_2) continuation);
         }

         @Override
         public final Object l(Object scope, Object completion) {
            return ((LoadCoroutine) (Object) this.o((sb.z_2) scope, (ab.d_2) completion)).q(xa.g_2.a);
         }

         @Override
         public final ab.d_2<xa.g_2> o(Object scope, ab.d_2<?> completion) {
            LoadCoroutine coroutine = new LoadCoroutine((ab.d_2) completion);
            coroutine.scope = scope;
            return (ab.d_2<xa.g_2>) (ab.d_2) coroutine;
         }

         @Override
         public final Object q(Object result) {
            Object loaded;
            try {
               ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
               loaded = BitmapHistory.ops.currentBitmap();
            } catch (Throwable error) {
               loaded = f.a_2.m(error);
            }

            NeonFragment neonFragment = NeonFragment.this;
            if (!(loaded instanceof xa.d_2.a_2)) {
               Bitmap bitmap = (Bitmap) loaded;
               FirebaseAnalytics cachedAnalytics = b8.a_2.a;
               // Double-checked creation: the second check inside the lock on b8.a_2.b ensures
               // concurrent callers create only one FirebaseAnalytics instance.
               if (b8.a_2.a == null) {
                  synchronized (b8.a_2.b) {
                     if (b8.a_2.a == null) {
                        v7.e_2 firebaseApp = v7.e_2.b();
                        firebaseApp.a();
                        b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                     }
                  }
               }

               FirebaseAnalytics analytics = b8.a_2.a;
               Bundle params = androidx.activity.f_2.c(analytics, "screen_name", "");
               analytics.a.zza("Neon_Screen", params);
               // With no current bitmap, nothing further is set up: no line names, adapter or
               // slider listener.
               if (bitmap == null) {
                  Activity activity = neonFragment.getActivity();
                  if (activity != null) {
                     activity.runOnUiThread(new g.f_2(neonFragment, 18));
                  }

                  return xa.g_2.a;
               }

               neonFragment.getViewBinding().imageViewCover.post(new r.m_2(15, neonFragment, bitmap));
               // Index 1 to 30 inclusive gives 30 names. They must be added before initAdapter,
               // which copies them.
               for (int index = 1; index < 31; index++) {
                  neonFragment.lineNames.add("line_" + index);
               }

               Activity activity = neonFragment.getActivity();
               if (activity != null) {
                  activity.runOnUiThread(new androidx.appcompat.widget.i1_2(neonFragment, 23));
               }

               try {
                  neonFragment.initAdapter();
                  neonFragment.getViewBinding().imageViewCover.post(new r.t_2(13, neonFragment, bitmap));
                  // The start value of 100 is set before the listener is added, so this initial
                  // value does not reach OpacitySliderListener.
                  neonFragment.getViewBinding().seekBarOpacity.setValues(Float.valueOf(100.0F));
                  a7.c_2 slider = neonFragment.getViewBinding().seekBarOpacity;
                  OpacitySliderListener listener = new OpacitySliderListener(neonFragment);
                  slider.q.add(listener);
                  xa.g_2 unit = xa.g_2.a;
               } catch (Throwable error) {
                  f.a_2.m(error);
               }
            }

            Fragment fragment = NeonFragment.this;
            if (xa.d_2.a(loaded) != null) {
               FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
               parentFragmentManager.M();
            }

            return xa.g_2.a;
         }
      }

      ba.j_2.r(sb.a0_2.a(dispatcher), null, new LoadCoroutine(null), 3);
      ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
      Bitmap bitmap = BitmapHistory.ops.currentBitmap();
      // Starts only when history has a current bitmap. This is a separate read from the one inside
      // LoadCoroutine.
      if (bitmap != null) {
         ba.j_2.r(sb.a0_2.a(dispatcher), null, new NeonBitmapCoroutine(bitmap, this, null), 3);
      }

      this.getViewBinding().delete.setOnClickListener(new ClickHandler(this, 6));
      this.getViewBinding().crossBtn.setOnClickListener(new FragmentClickListener(this, 9));
      this.getViewBinding().checkBtn.setOnClickListener(new ClickRouter(this, 8));
   }
}
