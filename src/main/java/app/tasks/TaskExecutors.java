package app.tasks;

import tasks.DirectExecutor;

public final class TaskExecutors {
    /**
     * An Executor that runs tasks in the main thread.
     */
    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

    /**
     * An Executor that runs tasks on the thread that completes the task.
     */
    public static final DirectExecutor LISTENER_EXECUTOR = DirectExecutor.INSTANCE;
}
