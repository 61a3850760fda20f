/*
 * Static helper that wraps a single string event parameter in a Bundle.
 */
package androidx.activity;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Helpers the app's analytics code shares.
 */
public final class AnalyticsParams {
    private AnalyticsParams() {
    }

    /**
     * The parameters of one analytics event: a single string value under its key.
     */
    public static Bundle of(FirebaseAnalytics analytics, String key, String value) {
        // A new Bundle on every call, so a caller can add keys to it without touching another
        // event's parameters.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
