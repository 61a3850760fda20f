package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the initialization result; callers request ads without waiting on it.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public InitListener() {
    }

    /** kind: which caller asked (0 the application, 1 the collapsible banner); both ignore the result. */
    public InitListener(int kind) {
    }

    @Override  // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
