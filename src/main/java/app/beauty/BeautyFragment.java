/*
 * Shows the beauty menu over the current edit bitmap and routes each tool button to its own
 * handler. onCreateView binds the views and throws on the first missing one, and onViewCreated
 * then attaches the click handlers, which need that binding. onResume loads the current bitmap on
 * the IO dispatcher, logs a screen event and hands the bitmap to the UI thread, or pops back if
 * loading fails. The static landmark list and bounds array are filled by FaceDetectionCoroutine.
 */
package app.beauty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsHolder;
import app.catalog.BitmapHistory;
import com.telvinia.photo.editor.beauty.databinding.FragmentBeautyBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import app.layout.ShowBitmapTask;
import app.listeners.ClickDispatcher;
import app.model.BlushItemList;
import app.ui.clicks.ClickRouter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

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

public final class BeautyFragment extends Fragment {
   /**
    * Static, so one list is shared across all instances of this fragment; FaceDetectionCoroutine
    * clears and refills it on each detection run.
    */
   public static final ArrayList<BlushItemList> faceLandmarks = new ArrayList<>();
   /**
    * Left, top, right and bottom of the detected face box, in that index order.
    * FaceDetectionCoroutine writes it, and leaves it unchanged when no face is found.
    */
   public static final int[] faceBounds = new int[4];
   public FragmentBeautyBinding viewBinding;
   /**
    * File path the landmark model is copied to and loaded from; FaceDetectionCoroutine sets it
    * before calling copyShapeModelFile.
    */
   public String shapeModelPath;
   /**
    * Image that face detection runs on; while it is null FaceDetectionCoroutine does nothing at
    * all, not even posting a callback for its dialog.
    */
   public Bitmap sourceBitmap;

   /**
    * Copies the raw landmark model to shapeModelPath in 1024-byte chunks, so shapeModelPath must
    * be set first. Any error, including a failed open, is thrown on to the caller.
    */
   public final void copyShapeModelFile() {
      try {
         InputStream input = getResources().openRawResource(R.raw.shape_predictor_68_face_landmarks);
         FileOutputStream output = null;
         byte[] buffer = new byte[1024];
         try {
            output = new FileOutputStream(shapeModelPath);
            while (true) {
               int read = input.read(buffer);
               // For example, a 5000-byte model is written as four full 1024-byte chunks and one
               // 904-byte chunk, after which read returns -1 and the loop ends.
               if (read <= 0) {
                  break;
               }
               output.write(buffer, 0, read);
            }
         } finally {
            // output stays null if opening the destination failed, so the null check skips closing
            // a stream that was never opened.
            input.close();
            if (output != null) {
               output.close();
            }
         }
      } catch (Throwable throwable) {
         ResultKt.throwOnFailure(ResultKt.createFailure(throwable));
      }
   }

   /**
    * Returns the binding that onCreateView sets; calling it before onCreateView has run throws
    * instead of returning null.
    */
   public final FragmentBeautyBinding getViewBinding() {
      FragmentBeautyBinding binding = viewBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
      }
      return binding;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_beauty, container, false);
      // missingId is advanced to each view's id before that view is looked up, so when a lookup
      // fails the thrown message names exactly that view.
      int missingId = R.id.bottom_layout;
      NestedScrollView bottomLayout = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bottom_layout);
      if (bottomLayout != null) {
         missingId = R.id.cheek;
         TextView cheek = (TextView) ViewBindings.findChildViewById(view, R.id.cheek);
         if (cheek != null) {
            missingId = R.id.eye;
            TextView eye = (TextView) ViewBindings.findChildViewById(view, R.id.eye);
            if (eye != null) {
               missingId = R.id.face;
               TextView face = (TextView) ViewBindings.findChildViewById(view, R.id.face);
               if (face != null) {
                  missingId = R.id.header;
                  View headerView = ViewBindings.findChildViewById(view, R.id.header);
                  if (headerView != null) {
                     HeaderBinding header = HeaderBinding.bind(headerView);
                     // The inflated root is itself the ConstraintLayout, which is why it is passed
                     // to the binding twice, as root and as layout.
                     ConstraintLayout layout = (ConstraintLayout) view;
                     missingId = R.id.lip;
                     TextView lip = (TextView) ViewBindings.findChildViewById(view, R.id.lip);
                     if (lip != null) {
                        missingId = R.id.photoEditorView;
                        CustomImageView photoEditorView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.photoEditorView);
                        if (photoEditorView != null) {
                           missingId = R.id.whiten;
                           TextView whiten = (TextView) ViewBindings.findChildViewById(view, R.id.whiten);
                           if (whiten != null) {
                              viewBinding = new FragmentBeautyBinding(layout, bottomLayout, cheek, eye, face, header, layout, lip, photoEditorView, whiten);
                              // Keeps the display awake while this layout is visible, so the
                              // screen does not sleep during an edit.
                              getViewBinding().layout.setKeepScreenOn(true);
                              ConstraintLayout root = getViewBinding().layout;
                              return root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup above returned null; the resource name turns the numeric id
      // into readable text for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      @DebugMetadata(
         c = "com.telvinia.photo.fragments.makeup.BeautyFragment$onResume$1",
         f = "BeautyFragment.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         public LoadBitmapCoroutine(Continuation<? super LoadBitmapCoroutine> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((LoadBitmapCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadBitmapCoroutine((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            Object outcome;
            try {
               outcome = BitmapHistory.Companion.currentBitmap();
            } catch (Throwable throwable) {
               outcome = ResultKt.createFailure(throwable);
            }
            Fragment fragment = BeautyFragment.this;
            if (!(outcome instanceof Result.Failure)) {
               Bitmap bitmap = (Bitmap) outcome;
               // Double-checked lazy creation: the unlocked check skips the lock once analytics
               // exists, and the locked recheck stops two threads from both creating it.
               if (AnalyticsHolder.analytics == null) {
                  synchronized (AnalyticsHolder.lock) {
                     if (AnalyticsHolder.analytics == null) {
                        FirebaseApp app = FirebaseApp.getInstance();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                     }
                  }
               }
               FirebaseAnalytics analytics = AnalyticsHolder.analytics;
               Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
               analytics.logEvent("Beauty_Main_Screen", bundle);
               // getActivity returns null once the fragment is detached, and in that case the
               // bitmap is simply not shown.
               Activity activity = fragment.getActivity();
               if (activity != null) {
                  activity.runOnUiThread(new ShowBitmapTask(29, bitmap, fragment));
               }
            }
            Fragment owner = BeautyFragment.this;
            // Only a failed load leaves a throwable here, and the parent back stack is then popped
            // because there is no bitmap to edit.
            Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (error != null) {
               FragmentManager parentFragmentManager = owner.getParentFragmentManager();
               parentFragmentManager.popBackStack();
            }
            return Unit.INSTANCE;
         }
      }
      // Each resume launches a new load on the IO dispatcher in a fresh scope; UI work goes back
      // to the main thread through runOnUiThread.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapCoroutine(null));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Eye and whiten open their editors with action 0. Back uses BeautyEyeClickListener's action
      // 1 and done uses BeautyWhitenClickListener's action 1, and both of those only pop the back
      // stack.
      getViewBinding().eye.setOnClickListener(new BeautyEyeClickListener(this, 0));
      getViewBinding().whiten.setOnClickListener(new BeautyWhitenClickListener(this, 0));
      getViewBinding().cheek.setOnClickListener(new app.ui.click.ClickDispatcher(this, 8));
      getViewBinding().lip.setOnClickListener(new ClickRouter(this, 11));
      getViewBinding().face.setOnClickListener(new ClickDispatcher(this, 12));
      getViewBinding().header.backButton.setOnClickListener(new BeautyEyeClickListener(this, 1));
      getViewBinding().header.doneButton.setOnClickListener(new BeautyWhitenClickListener(this, 1));
   }
}
