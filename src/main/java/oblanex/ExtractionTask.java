/*
 * Runs one of three jobs, chosen by an int type. The cleanup job walks the pack directories and
 * marks outdated versions with a stale.tmp file. The scan job collects the version of each local
 * pack and passes them to fetchStates. It then registers success and failure listeners on the
 * returned task and flushes them itself when the task has already finished. The default job resets
 * a thread-local queue and runs the payload.
 */
package oblanex;

import android.util.Log;
import app.util.AppUtils;
import app.core.Provider;
import app.tasks.CompletionListenerQueue;
import app.tasks.FailureCallbackHandler;
import app.tasks.SuccessCallbackHandler;
import app.tasks.Task;
import app.util.TaskLogger;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Runs one of three jobs on the payload, chosen by {@code type}: 0 cleans up pack directories,
 * 1 scans the installed packs and requests their states, any other value runs the payload as a
 * {@link Runnable}.
 */
public final class ExtractionTask implements Runnable {
    public final int type;
    public final Object payload;
    
    public ExtractionTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    PackCleaner cleaner = (PackCleaner) payload;
                    ArrayList<File> directories =cleaner.listDirectories();
                    int count = directories.size();
                    for (int i = 0; i < count; i = i + 1) {
                        File dir = directories.get(i);
                        // A null listing means the entry is not a readable directory, so it is
                        // skipped.
                        if (dir.listFiles() != null)  {
                            PackCleaner.clean(dir);
                            // The pack directory is cleaned before its version is read, and the
                            // version subdirectories are cleaned only afterwards.
                            long version = PackCleaner.readVersion(dir);
                            // Any version other than the clock's value is marked. For example,
                            // clock 12 and stored version 11 create 11/stale.tmp; 12 and 12 create
                            // nothing.
                            if (cleaner.clock.get() != version) {
                                try {
                                    new File(new File(dir, String.valueOf(version)), "stale.tmp").createNewFile();
                                } catch (IOException e) {
                                    // A marker that cannot be written is only logged; cleanup goes
                                    // on with the subdirectories.
                                    PackCleaner.logger.log(Log.ERROR, "Could not write staleness marker.");
                                }
                            }
                            for (File version2 : dir.listFiles()) {
                                PackCleaner.clean(version2);
                            }
                        }
                    }
                    break;
                }
            case 1:
                {
                    PackScanTask scanTask = (PackScanTask) payload;
                    ExtractionClient client = scanTask.clientProvider.get();
                    PackCleaner cleaner = scanTask.cleaner;
                    // Maps each pack name to the version read from inside its current version
                    // subdirectory; this is the request sent to fetchStates.
                    HashMap<String, Long> requestedPackNamesWithExistingVersion = new HashMap<String, Long>();
                    HashMap<String, EditingMainFragment> localPacks = new HashMap<String, EditingMainFragment>();
                    // If listing fails, the IOException is logged and packs found before the
                    // failure are still requested.
                    try {
                        ArrayList<File> directories =cleaner.listDirectories();
                        for (File directory : directories) {
                            EditingMainFragment localPack = cleaner.findPack(directory.getName());
                            // Directories that findPack does not recognise as packs are left out
                            // of the request.
                            if (localPack != null) {
                                localPacks.put(directory.getName(), localPack);
                            }
                        }
                    } catch (IOException e) {
                        PackCleaner.logger.log(Log.ERROR, "Could not process directory while scanning installed packs: %s", e);
                    }
                    for (String packName : localPacks.keySet()) {
                        // First reads the pack directory's version, to pick the subdirectory whose
                        // own version is then stored.
                        long version = (long) ((int) PackCleaner.readVersion(new File(cleaner.getPacksDir(), packName)));
                        requestedPackNamesWithExistingVersion.put(packName, PackCleaner.readVersion(new File(new File(cleaner.getPacksDir(), packName), String.valueOf(version))));
                    }
                    Task task = client.fetchStates(requestedPackNamesWithExistingVersion);
                    Provider<Executor> executorProvider = scanTask.executorProvider;

                    // Queue the success listener, then deliver at once if the task is already complete.
                    SuccessCallbackHandler successHandler = new SuccessCallbackHandler(executorProvider.get(), new TaskLogger(cleaner));
                    CompletionListenerQueue listeners = task.listeners;
                    // The queue is created lazily under the listener lock, so concurrent
                    // registrations share one deque.
                    synchronized (listeners.lock) {
                        if (listeners.queue == null) {
                            listeners.queue = new ArrayDeque<>();
                        }
                        listeners.queue.add(successHandler);
                    }
                    boolean complete;
                    synchronized (task.lock) {
                        complete = task.complete;
                    }
                    // A task that finished before the handler was queued would never deliver to
                    // it, so the flush is done here.
                    if (complete) {
                        task.listeners.flush(task);
                    }

                    // Same for the failure listener.
                    FailureCallbackHandler failureHandler = new FailureCallbackHandler(executorProvider.get(), AppUtils.sharedHelper);
                    CompletionListenerQueue failureListeners = task.listeners;
                    synchronized (failureListeners.lock) {
                        if (failureListeners.queue == null) {
                            failureListeners.queue = new ArrayDeque<>();
                        }
                        failureListeners.queue.add(failureHandler);
                    }
                    // When the task is still running, break leaves the switch and delivery happens
                    // at completion; otherwise the code falls through to flush.
                    synchronized (task.lock) {
                        if (!task.complete) {
                            break;
                        }
                    }
                    task.listeners.flush(task);
                    break;
                }
            default:
                {
                    Runnable runnable = (Runnable) payload;
                    com.google.mlkit.common.sdkinternal.j_2.f.set(new ArrayDeque<>());
                    runnable.run();
                    break;
                }
        }
    }
}
