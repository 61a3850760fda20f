/*
 * A coroutine body that reports whether the system build was signed with test keys by looking for
 * "test-keys" anywhere in Build.TAGS. The match is case-sensitive because ignoreCase is false.
 * create and invoke make a fresh instance and run its single step, which never suspends.
 */
package app.catalog;

import android.os.Build;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.utils.RootUtil$checkRootMethod1$returnVal$1", f = "RootUtils.kt", l = {}, m = "invokeSuspend")
public final class RootTagsCheckCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    public RootTagsCheckCoroutine(Continuation<? super RootTagsCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RootTagsCheckCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return new RootTagsCheckCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Build.TAGS may be null; null counts as false without calling contains.
        String tags = Build.TAGS;
        // Tags of "release-keys" give false, and "dev,test-keys" gives true.
        return Boolean.valueOf(tags != null && StringsKt.contains(tags, "test-keys", false));
    }
}
