package g;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.photo.fragments.NeonFragment;

/**
 * Runnable posted to the UI thread; {@code b} selects the step, {@code c} is the screen.
 */
public final class f_2 implements Runnable {
    public final Object c;
    public final int b;

    public f_2(Object obj, int action) {
        this.b = action;
        this.c = obj;
    }

    @Override
    public final void run() {
        // 18: Neon has no bitmap to edit, so the editor is left.
        NeonFragment neonFragment = (NeonFragment) this.c;
        Context context = neonFragment.getContext();
        if (context != null) {
            Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
            Activity activity = neonFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
