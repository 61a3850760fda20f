/*
 * Shares the saved image to the app with package com.facebook.katana under the label Facebook; the
 * sharing steps all come from ShareImageCoroutine.
 */
package com.telvinia.photo.views;

import kotlin.coroutines.Continuation;

/**
 * Shares the saved image to Facebook.
 */
public final class ShareToFacebookCoroutine extends ShareImageCoroutine {
    public ShareToFacebookCoroutine(ShareActivity activity, Continuation<? super ShareToFacebookCoroutine> continuation) {
        super(activity, "com.facebook.katana", "Facebook", continuation);
    }
}
