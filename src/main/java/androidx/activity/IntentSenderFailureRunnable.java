/*
 * Runnable that answers a request whose IntentSender could not be launched, sending a result for
 * its request code through the registry's normal result path.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Turns a failed IntentSender launch into a result for requestCode. The exception is stored as
 * an extra under a fixed action.
 */
public final class IntentSenderFailureRunnable implements Runnable {
    public final IntentSender.SendIntentException exception;
    public final int requestCode;
    public final ActivityResultRegistry registry;

    public IntentSenderFailureRunnable(ActivityResultRegistry registry, int requestCode, IntentSender.SendIntentException sendIntentException) {
        this.requestCode = requestCode;
        this.exception = sendIntentException;
        this.registry = registry;
    }

    @Override
    public final void run() {
        // SendIntentException is an Exception and so Serializable, which is what lets putExtra
        // carry it in the Intent.
        Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.exception);
        // Result code 0 equals Activity.RESULT_CANCELED, so the request completes as cancelled
        // with the exception attached.
        this.registry.dispatchResult(this.requestCode, 0, putExtra);
    }
}
