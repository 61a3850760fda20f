package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Delivers result f for request code e through registry g.
 */
public final class g_2 implements Runnable {
    public final int e;
    public final e.a_2.a_3 f;
    public final ComponentActivity$b g;

    public g_2(ComponentActivity$b registry, int requestCode, e.a_2.a_3 activityResult) {
        this.e = requestCode;
        this.f = activityResult;
        this.g = registry;
    }

    @Override
    public final void run() {
        Object result = this.f.a;
        ActivityResultRegistry registry = this.g;
        // A request code with no key in b is dropped and nothing is stored.
        final String key = (String) registry.b.get(this.e);
        if (key != null) {
            final ActivityResultRegistry.a_2 callbackEntry = (ActivityResultRegistry.a_2) registry.f.get(key);
            if ((callbackEntry != null) && (callbackEntry.a != null)) {
                // Delivery depends on removing the key from e, so a repeated run for the same key
                // does not call the callback again.
                if (registry.e.remove(key)) {
                    callbackEntry.a.onActivityResult(result);
                }
                return;
            }
            // No callback registered yet: keep the parsed result until one is.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
