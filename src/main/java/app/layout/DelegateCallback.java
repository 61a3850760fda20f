/*
 * Once an AppCompatActivity's context becomes available, this listener installs the AppCompat
 * delegate's view factory and then creates the delegate from the state saved under the
 * "androidx:appcompat" key.
 */
package app.layout;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class DelegateCallback implements OnContextAvailableListener {
    public final AppCompatActivity host;

    public DelegateCallback(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity host = this.host;
        AppCompatDelegate delegate = host.getDelegate();
        // The view factory has to be in place before the delegate is created and views are
        // inflated, so this runs first.
        delegate.installViewFactory();
        // The delegate's saved state is consumed before it is restored.
        Bundle state = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        // On a fresh start nothing was saved under the key, so state is null here.
        delegate.onCreate(state);
    }
}
