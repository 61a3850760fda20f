/*
 * Detects a face in the beauty fragment's source bitmap with dlib and stores the first face's box
 * and landmarks in the fragment's static fields. The model file is unpacked into the app's files
 * directory on first use by copyShapeModelFile, then loaded from the path also saved in
 * shapeModelPath. On success a progress-dialog callback is posted to the UI thread. Any exception
 * is printed instead, and a DismissTask for the dialog and fragment is posted. create carries the
 * fragment and dialog into each copy it makes.
 */
package app.beauty;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import app.core.DismissTask;
import app.model.BlushItemList;
import app.ui.overlays.ProgressDialog;

import com.tzutalin.dlib.FaceDet;
import com.tzutalin.dlib.VisionDetRet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.telvinia.photo.fragments.makeup.BeautyFragment$faceDetectTask$1",
   f = "BeautyFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FaceDetectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Supplies the bitmap, context and activity, and receives the model path.
   public final BeautyFragment fragment;
   public final ProgressDialog progressDialog;

   public FaceDetectionCoroutine(BeautyFragment fragment, ProgressDialog progressDialog, Continuation<? super FaceDetectionCoroutine> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.progressDialog = progressDialog;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FaceDetectionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create builds a fresh coroutine with the same fragment and dialog, so each launch runs the
      // same detection.
      return (Continuation<Unit>) (Continuation) new FaceDetectionCoroutine(fragment, progressDialog, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BeautyFragment fragment = this.fragment;
      // With no source bitmap the body is skipped entirely, and no UI callback is posted for the
      // dialog.
      Bitmap bitmap = fragment.sourceBitmap;
      if (bitmap != null) {
         ProgressDialog progressDialog = this.progressDialog;
         Object outcome;
         try {
            StringBuilder pathBuilder = new StringBuilder();
            Context context = fragment.getContext();
            outcome = null;
            File filesDir;
            String absolutePath;
            // Without a context the directory part is null, and StringBuilder writes it as the
            // text null, giving the path null/shape_detector.dat.
            if (context != null && (filesDir = context.getFilesDir()) != null) {
               absolutePath = filesDir.getAbsolutePath();
            } else {
               absolutePath = null;
            }
            StringBuilder modelPathBuilder = pathBuilder.append(absolutePath).append("/shape_detector.dat");
            String modelPath = new File(modelPathBuilder.toString()).toString();
            // The path is stored before copyShapeModelFile runs, because that method writes to
            // shapeModelPath.
            fragment.shapeModelPath = modelPath;
            if (modelPath != null) {
               // the dlib model has to be unpacked from the raw resources before first use
               if (!new File(modelPath).exists()) {
                  fragment.copyShapeModelFile();
               }
               // A new detector is built from the model file on each run; an exception from the
               // copy or the detection ends in the catch below.
               List<VisionDetRet> detections = new FaceDet(modelPath).detect(bitmap);
               // The landmarks of an earlier image are dropped, so only this image's face is kept.
               BeautyFragment.faceLandmarks.clear();
               if (detections != null) {
                  for (VisionDetRet detection : detections) {
                     // The shared bounds and landmarks hold one face: the first one found.
                     int[] bounds = BeautyFragment.faceBounds;
                     int left = detection.getLeft();
                     int index = 0;
                     bounds[0] = left;
                     bounds[1] = detection.getTop();
                     bounds[2] = detection.getRight();
                     bounds[3] = detection.getBottom();
                     ArrayList<Point> points = detection.getFaceLandmarks();
                     // Landmark points are copied into PointF values; for example, a face with 68
                     // points adds 68 entries to the shared list.
                     int size = points.size();
                     for (; index < size; index++) {
                        PointF point = new PointF();
                        point.set(points.get(index).x, points.get(index).y);
                        // The static list was cleared above, so a second run never keeps the
                        // landmarks found in an earlier image.
                        BeautyFragment.faceLandmarks.add(new BlushItemList(point));
                     }
                     break;
                  }
               }
            }
            // Success is recorded only when an activity exists; without one, outcome stays null,
            // so neither the success callback nor the failure callback runs.
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.runOnUiThread(new androidx.activity.UiCallbackRunnable(progressDialog, 22));
               outcome = Unit.INSTANCE;
            }
         } catch (Throwable throwable) {
            outcome = ResultKt.createFailure(throwable);
         }
         // A failure from any step above, including the model copy, is printed, and the dialog is
         // handed to DismissTask on the UI thread.
         Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
         if (error != null) {
            error.printStackTrace();
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.runOnUiThread(new DismissTask(16, progressDialog, fragment));
            }
         }
      }
      return Unit.INSTANCE;
   }
}
