package com.telvinia.photo;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import tracking.MethodCallLogger;

/**
 * Delivers process lifecycle events to MyApplication.onMoveToForeground.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallLogger logger) {
        boolean hasLogger = logger != null;
        // The on-any pass is ignored; only ON_START is handled.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already delivered.
                Map calledMethods = (Map) logger.calledMethods;
                Integer count = (Integer) calledMethods.get("onMoveToForeground");
                int mask = count != null ? count : 0;
                // Bit 1 marks delivery for this logger; the OR keeps any other bits set.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.app.onMoveToForeground();
        }
    }
}
