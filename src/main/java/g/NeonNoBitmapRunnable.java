/*
 * Handles the Neon tool having no bitmap: on the UI thread it tells the user to try again and
 * closes the hosting activity.
 */
package g;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.photo.fragments.NeonFragment;

/**
 * Runnable posted to the UI thread; {@code kind} selects the step, {@code target} is the screen.
 */
public final class NeonNoBitmapRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public NeonNoBitmapRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Neon has no bitmap to edit, so the editor is left.
        NeonFragment neonFragment = (NeonFragment) this.target;
        // A detached fragment has no context, and then neither the toast nor the finish happens.
        Context context = neonFragment.getContext();
        if (context != null) {
            Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
            // finish ends the whole hosting activity, not just this fragment; a null activity
            // skips that step.
            Activity activity = neonFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
