/*
 * A coroutine body that reports whether the device looks rooted. It checks a fixed list of ten
 * paths where a su binary or Superuser.apk is usually installed, returns true at the first path
 * that exists, and returns false if none exist. create and invoke build a fresh instance and run
 * its single step, which never suspends.
 */
package app.catalog;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.utils.RootUtil$checkRootMethod2$returnVal$1", f = "RootUtils.kt", l = {}, m = "invokeSuspend")
public final class RootFilesCheckCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public RootFilesCheckCoroutine(Continuation<? super RootFilesCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RootFilesCheckCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return new RootFilesCheckCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // The bound 10 equals the array length. If a path is added, the bound must grow too, or
        // entries past the tenth are never checked.
        for (int i = 0; i < 10; i++) {
            // Only existence is tested, not whether the file can be run.
            if (new File(paths[i]).exists()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
