package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Turns a failed IntentSender launch into a result for request code e. The exception is stored as
 * an extra under a fixed action.
 */
public final class h_2 implements Runnable {
    public final IntentSender.SendIntentException f;
    public final int e;
    public final ComponentActivity$b g;

    public h_2(ComponentActivity$b registry, int i, IntentSender.SendIntentException sendIntentException) {
        this.e = i;
        this.f = sendIntentException;
        this.g = registry;
    }

    @Override
    public final void run() {
        Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.f);
        this.g.a(this.e, 0, putExtra);
    }
}
