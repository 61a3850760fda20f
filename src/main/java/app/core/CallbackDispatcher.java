/*
 * Adapts one object to three asynchronous callback interfaces, acting on a single shared target
 * and choosing the body by kind. A bitmap from the GL view is pushed onto BitmapHistory and then
 * followed by either a UI-thread runnable or a back-stack pop. A finished Task has its result or
 * exception forwarded to a TaskCompletionSource, and a failure relaunches SDK setup in a
 * coroutine.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.telvinia.photo.views.SplashActivity;


import org.wysaid.view.ImageGLSurfaceView;

import androidx.fragment.app.FragmentManager;
import app.actions.InitSdksTask;
import app.catalog.BitmapHistory;
import app.photo.fragments.FiltersFragment;
import app.layout.TaskRunnable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONArray;
import org.json.JSONException;
import androidx.activity.result.ActivityResultCallback;

public final class CallbackDispatcher implements Continuation, ImageGLSurfaceView.QueryResultBitmapCallback, OnFailureListener {
    /**
     * Its runtime type must match the type the chosen callback casts it to (FiltersFragment,
     * FragmentManager, TaskCompletionSource or SplashActivity), or that cast throws
     * ClassCastException.
     */
    public final Object target;
    // Selects which callback body runs against the shared target.
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void get(Bitmap bitmap) {
        // Any kind other than 16 takes the fragment path, while kind 16 pops the back stack
        // instead of posting work.
        switch (kind) {
            default:
                FiltersFragment filtersFragment = (FiltersFragment) target;
                BitmapHistory.Companion.push(bitmap);
                Activity activity = filtersFragment.getActivity();
                // getActivity is null once the fragment is detached, so the UI follow-up is
                // skipped even though the bitmap was already recorded.
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunnable(filtersFragment, 16));
                }
                return;
            case 16:
                FragmentManager host = (FragmentManager) target;
                BitmapHistory.Companion.push(bitmap);
                host.popBackStack();
        }
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                // A task that neither succeeded nor carries an exception leaves the source
                // uncompleted.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // kind is not consulted here, so every failure starts SDK initialisation on the IO
        // dispatcher.
        SplashActivity splashActivity = (SplashActivity) target;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        InitSdksTask initSdksTask = new InitSdksTask(splashActivity, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, initSdksTask);
    }
}
