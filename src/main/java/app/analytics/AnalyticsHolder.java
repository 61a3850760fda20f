/*
 * Holds the shared FirebaseAnalytics instance, created lazily under lock; volatile makes the
 * created instance visible to every thread.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    // Guards the lazy creation of analytics
    public static final Object lock;

    static {
        lock = new Object();
    }

    public AnalyticsHolder() {
        super();
    }
}
