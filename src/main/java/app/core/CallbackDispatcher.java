package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.telvinia.photo.views.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.wysaid.view.ImageGLSurfaceView;

import androidx.activity.result.ActivityResultCallback;
import abt.AbTesting;
import abt.AbtException;
import app.actions.InitSdksTask;
import arch.Function;
import app.catalog.BitmapHistory;
import check.ErrorLogger;
import concurrent.ListenableFuture;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigStorage;
import coroutines.Dispatchers;
import coroutines.ScopeFactory;
import crashlytics.CrashlyticsExecutors;
import crashlytics.ReportingCoordinator;
import crashlytics.SessionReport;
import app.photo.fragments.FiltersFragment;
import futures.CompleterFuture;
import futureutils.FutureUtils;
import imagecapture.YuvToJpegProcessor;
import impl.DeferrableSurface;
import impl.SessionConfig;
import impl.SessionProcessorSurface;
import inject.DeferredValue;
import inject.ValueProvider;
import app.layout.TaskRunnable;
import logging.Logger;
import ndk.NativeComponent;
import ndk.NativeComponentProxy;
import processing.SurfaceOutputImpl;
import remoteconfig.RemoteConfig;
import runtime.Intrinsics;
import scheduling.WorkInitializer;
import states.ProcessorStates;
import synchronization.Guard;
import app.tasks.OnFailureListener;
import transport.TransportContext;

/**
 * One object serves many callback interfaces; kind picks the body and target is cast to whatever
 * that body expects, so kind and target must be paired by the caller.
 */
public final class CallbackDispatcher implements CompleterFuture.Resolver, Function, ActivityResultCallback, Guard.CriticalSection, DeferredValue.Handler, Continuation, SuccessContinuation, ImageGLSurfaceView.QueryResultBitmapCallback, OnFailureListener {
    public final Object target;
    // Selects which callback body runs against the shared target.
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object uri) {
        CropImageActivity activity = (CropImageActivity) target;
        Uri data = (Uri) uri;
        int i = CropImageActivity.H;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.s(data);
    }

    @Override 
    public Object apply(Object arg) {
        TextFragment tf = (TextFragment) target;
        Void v = (Void) arg;;
        CaptureSession captureSession = tf.captureSession;
        int i = tf.processorState;
        // Starting is allowed only from state 2; any other state throws before the session or
        // processor is touched.
        ErrorLogger.checkArgument(i == 2, "Invalid state state:".concat(ProcessorStates.nameOf(i)));
        List<DeferrableSurface> list = tf.processorSessionConfig.getSurfaces();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DeferrableSurface surface = (DeferrableSurface) iterator.next();
            // A single surface of another type aborts the start here, before requestProcessor is
            // replaced or the state changes.
            ErrorLogger.checkArgument(surface instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");
            arrayList.add((SessionProcessorSurface) surface);
        }
        tf.requestProcessor = new Camera2RequestProcessor(captureSession, arrayList);
        tf.sessionProcessor.onSessionStarted();
        // The state becomes 3 only after onSessionStarted, and the stored session config and
        // pending capture are replayed after it.
        tf.processorState = 3;
        SessionConfig sessionConfig = tf.sessionConfig;
        if (sessionConfig != null) {
            tf.setSessionConfig(sessionConfig);
        }
        if (tf.pendingCaptureConfig != null) {
            List asList = Arrays.asList(tf.pendingCaptureConfig);
            // Cleared before issuing so the same pending capture is never issued twice.
            tf.pendingCaptureConfig = null;
            tf.issueCaptureRequests(asList);
        }
        return null;
    }

    @Override
    public Task then(Object container) {
        ConfigContainer configContainer = (ConfigContainer) container;
        int[] durations = com.google.firebase.remoteconfig.internal.b_2.k;
        // The fetched container is not used; the returned task is already complete with target.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.b_2.a_2) target);
    }

    @Override
    public final void get(Bitmap bitmap) {
        // Both branches push the bitmap into the shared history before refreshing their own view.
        switch (kind) {
            default:
                FiltersFragment ff = (FiltersFragment) target;
                ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                BitmapHistory.BitmapHistoryOps.push(bitmap);
                Activity activity = ff.getActivity();
                // getActivity returns null once the fragment is detached; the bitmap is still kept
                // in history.
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunnable(ff, 16));
                }
                return;
            case 16:
                androidx.fragment.app.x_2 host = (androidx.fragment.app.x_2) target;
                ArrayList<Bitmap> bitmaps1 = BitmapHistory.bitmaps;
                BitmapHistory.BitmapHistoryOps.push(bitmap);
                host.M();
        }
    }

    @Override
    public final java.lang.Object dispatchEach() {
        // Every active context is scheduled again; an empty store schedules nothing.
        for (TransportContext adapter : ((WorkInitializer) target).store.loadActiveContexts()) {
            ((WorkInitializer) target).scheduler.schedule(adapter, 1);
        }
        return null;
    }

    @Override
    public Object completeWith(CompleterFuture.Completer completer) {
        switch (kind) {
            case 0:
                CaptureSession session = (CaptureSession) target;
                synchronized (session.sessionLock) {
                    // A session takes one release completer; a second request throws instead of
                    // replacing the first.
                    ErrorLogger.checkState("Release completer expected to be null", session.releaseCompleter == null);
                    session.releaseCompleter = completer;
                    // The returned string only labels the future.
                    return "Release[session=" + session + "]";
                }
            case 3:
                DeferrableSurface surface = (DeferrableSurface) target;
                synchronized (surface.lock) {
                    // Replaced under the surface lock, so a later completer overwrites an earlier
                    // one.
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            case 4:
                ListenableFuture future = (ListenableFuture) target;
                // The target's outcome is forwarded to the completer on the calling thread.
                FutureUtils.propagate(false, future, completer, Logger.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            case 5:
                YuvToJpegProcessor processor = (YuvToJpegProcessor) target;
                synchronized (processor.lock) {
                    processor.closeCompleter = completer;
                    return "YuvToJpegProcessor-close";
                }
            default:
                ((SurfaceOutputImpl) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public final Object then(Task task) {
        ExecutorService executorService;
        boolean ret;
        switch (kind) {
            case 11:
                ReportingCoordinator coordinator = (ReportingCoordinator) target;
                coordinator.getClass();
                // Once enqueued, the report counts as sent even if its file stays on disk; false
                // means only that enqueueing failed.
                if (task.isSuccessful()) {
                    SessionReport report = (SessionReport) task.getResult();
                    Logger logger = Logger.DEFAULT;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                        ret = true;
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                        ret = true;
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    ret = false;
                }
                return ret;

            case 12:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                executorService = CrashlyticsExecutors.continuationExecutor;
                // A failed task with no exception leaves the source uncompleted.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;

            default:
                RemoteConfig remoteConfig = (RemoteConfig) target;
                remoteConfig.getClass();
                // Only a successful activation clears the activated cache and deletes its file,
                // then refreshes ABT experiments.
                if (task.isSuccessful()) {
                    ConfigCache cache = remoteConfig.activatedCache;
                    synchronized (cache) {
                        // The cache now holds a completed task whose result is null.
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage storage = cache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ConfigContainer) task.getResult()).abtExperiments;
                        AbTesting abTesting = remoteConfig.abTesting;
                        if (abTesting != null) {
                            try {
                                // Parse and ABT errors are only logged; activation still returns
                                // true.
                                abTesting.replaceAllExperiments(RemoteConfig.toExperimentMaps(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    ret = true;
                } else {
                    ret = false;
                }
                return ret;
        }
    }

    @Override
    public final void onNativeComponentAvailable(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent create = (NativeComponent) provider.get();
        // Stored in the proxy's holder so later calls see the native component.
        proxy.availableComponent.set(create);
    }

    @Override
    public void onFailure(Exception e) {
        SplashActivity splashActivity = (SplashActivity) target;
        int i = SplashActivity.RESET_VALUE;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        InitSdksTask projectActionModel = new InitSdksTask(splashActivity, null);
        // On failure the SDK initialisation is launched again on the IO dispatcher.
        Logger.launch(ScopeFactory.create(Dispatchers.IO), null, projectActionModel, 3);
    }
}
