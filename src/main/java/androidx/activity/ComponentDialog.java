package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Dialog with its own Lifecycle and back-press dispatcher. onStop ends the lifecycle, so it runs
 * once per start/stop cycle.
 */
public class ComponentDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {
    public LifecycleRegistry e;
    /**
     * Case 0 of i_2 is the fallback that reaches Dialog.onBackPressed.
     */
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new i_2(this, 0));

    public ComponentDialog(Context context, int themeResId) {
        super(context, themeResId);
        jb.h_2.e(context, "context");
    }

    /** Falls back to the plain dialog back handling. */
    public static void b(ComponentDialog dialog) {
        jb.h_2.e(dialog, "this$0");
        dialog.super$onBackPressed();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Created lazily, and again after onStop clears e, so each start gets a fresh registry.
        LifecycleRegistry registry = this.e;
        if (registry != null) {
            return registry;
        }
        LifecycleRegistry newRegistry = new LifecycleRegistry(this);
        this.e = newRegistry;
        return newRegistry;
    }

    @Override
    public final void onBackPressed() {
        this.onBackPressedDispatcher.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 33+ the platform OnBackInvokedDispatcher is stored in the dispatcher before c()
        // runs.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            this.onBackPressedDispatcher.e = onBackInvokedDispatcher;
            this.onBackPressedDispatcher.c();
        }
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.e = null;
        super.onStop();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
