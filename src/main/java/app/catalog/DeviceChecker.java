/*
 * Runs the two root-check coroutines one after the other with runBlocking, blocking the calling
 * thread, and reports true if either returns true. An interrupt while waiting is reported as not
 * rooted.
 */
package app.catalog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Tells whether the device is rooted: a test-keys build (RootTagsCheckCoroutine) or an su binary
 * in a known place (RootFilesCheckCoroutine).
 */
public final class DeviceChecker {
    private DeviceChecker() {
    }

    public static boolean isDeviceRooted() {
        try {
            Boolean testKeys = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RootTagsCheckCoroutine(null));
            Boolean suFile = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RootFilesCheckCoroutine(null));
            return testKeys || suFile;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
