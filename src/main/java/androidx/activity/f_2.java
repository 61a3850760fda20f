package androidx.activity;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Helpers the app's analytics code shares.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * The parameters of one analytics event: a single string value under its key.
     */
    public static Bundle c(FirebaseAnalytics analytics, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
