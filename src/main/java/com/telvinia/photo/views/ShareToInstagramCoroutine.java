/*
 * Shares the saved image to the app with package com.instagram.android under the label Instagram;
 * the sharing steps all come from ShareImageCoroutine.
 */
package com.telvinia.photo.views;

import kotlin.coroutines.Continuation;

/**
 * Shares the saved image to Instagram.
 */
public final class ShareToInstagramCoroutine extends ShareImageCoroutine {
    public ShareToInstagramCoroutine(ShareActivity activity, Continuation<? super ShareToInstagramCoroutine> continuation) {
        super(activity, "com.instagram.android", "Instagram", continuation);
    }
}
