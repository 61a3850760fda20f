package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An Executor that runs tasks in the Main Thread.
 *
 */
public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // The result of post is ignored, so a rejected runnable is silently dropped.
        this.handler.post(runnable);
    }
}
