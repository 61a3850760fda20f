/*
 * Share coroutine with no target package or app name, so shareImage always opens the share
 * chooser.
 */
package com.telvinia.photo.views;

import kotlin.coroutines.Continuation;

/**
 * Shares the saved image through the share chooser.
 */
public final class SaveAndShareCoroutine extends ShareImageCoroutine {
    public SaveAndShareCoroutine(ShareActivity activity, Continuation<? super SaveAndShareCoroutine> continuation) {
        super(activity, null, null, continuation);
    }
}
