package app.tasks;

import l3.r_2;

public final class TaskExecutors {
    /**
     * An Executor that runs tasks in the main thread.
     */
    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

    public static final r_2 BACKGROUND_EXECUTOR = new r_2(1);
}
