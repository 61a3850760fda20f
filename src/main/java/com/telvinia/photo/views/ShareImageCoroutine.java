/*
 * Coroutine body that calls ShareActivity.shareImage with its stored activity, package name and
 * app name. invoke makes a fresh copy through create and runs it at once. invokeSuspend has no
 * suspension point, so it always finishes in one step and returns Unit.
 */
package com.telvinia.photo.views;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shares the saved image to the app of the given package, or through the share chooser when there is none.
 */
public class ShareImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareActivity activity;
    /**
     * Null makes shareImage use the share chooser instead of a single app.
     */
    public final String packageName;
    public final String appName;

    public ShareImageCoroutine(ShareActivity activity, String packageName, String appName, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShareImageCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same three fields and the new continuation.
        return (Continuation<Unit>) (Continuation) new ShareImageCoroutine(this.activity, this.packageName, this.appName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        try {
            ShareActivity.shareImage(activity, packageName, appName);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
