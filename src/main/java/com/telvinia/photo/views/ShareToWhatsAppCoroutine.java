/*
 * Shares the saved image to the app with package com.whatsapp under the label WhatsApp; the
 * sharing steps all come from ShareImageCoroutine.
 */
package com.telvinia.photo.views;

import kotlin.coroutines.Continuation;

/**
 * Shares the saved image to WhatsApp.
 */
public final class ShareToWhatsAppCoroutine extends ShareImageCoroutine {
    public ShareToWhatsAppCoroutine(ShareActivity activity, Continuation<? super ShareToWhatsAppCoroutine> continuation) {
        super(activity, "com.whatsapp", "WhatsApp", continuation);
    }
}
