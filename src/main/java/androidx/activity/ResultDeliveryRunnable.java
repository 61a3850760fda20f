/*
 * Runnable that delivers the value held in activityResult through the registry: it finds the key
 * for requestCode, then either calls the registered callback or keeps the value under that key for
 * later. The registry field is declared as ComponentActivity$b but is used as an
 * ActivityResultRegistry.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Delivers activityResult for requestCode through registry.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final int requestCode;
    public final e.a_2.a_3 activityResult;
    public final ComponentActivity$b registry;

    public ResultDeliveryRunnable(ComponentActivity$b registry, int requestCode, e.a_2.a_3 activityResult) {
        this.requestCode = requestCode;
        this.activityResult = activityResult;
        this.registry = registry;
    }

    @Override
    public final void run() {
        // The value is read from activityResult once, so the callback and the stored copy get the
        // same object.
        Object result = this.activityResult.a;
        ActivityResultRegistry registry = this.registry;
        // A request code with no key in b is dropped and nothing is stored.
        final String key = (String) registry.b.get(this.requestCode);
        if (key != null) {
            final ActivityResultRegistry.a_2 callbackEntry = (ActivityResultRegistry.a_2) registry.f.get(key);
            // A key with an entry but no callback is handled like a key with no entry at all: the
            // value is stored below.
            if ((callbackEntry != null) && (callbackEntry.a != null)) {
                // Delivery depends on removing the key from e, so a repeated run for the same key
                // does not call the callback again.
                if (registry.e.remove(key)) {
                    callbackEntry.a.onActivityResult(result);
                }
                // With a callback present the method ends here whether or not delivery happened,
                // so a repeated result is neither delivered twice nor stored.
                return;
            }
            // No callback registered yet: keep the parsed result until one is.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
