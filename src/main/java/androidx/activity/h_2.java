package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Turns a failed IntentSender launch into a result for request code e. The exception is stored as
 * an extra under a fixed action.
 */
public final class h_2 implements Runnable {
    public final IntentSender.SendIntentException f;
    public final int e;
    public final ActivityResultRegistry g;

    public h_2(ActivityResultRegistry registry, int i, IntentSender.SendIntentException sendIntentException) {
        this.e = i;
        this.f = sendIntentException;
        this.g = registry;
    }

    @Override
    public final void run() {
        Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.f);
        this.g.dispatchResult(this.e, 0, putExtra);
    }
}
