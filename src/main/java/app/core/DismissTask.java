/*
 * Runs on the UI thread after face detection fails on the beauty screen. It dismisses the progress
 * dialog when one was given, shows a short toast and pops the parent back stack, so the beauty
 * fragment closes.
 */
package app.core;

import android.app.Dialog;
import android.widget.Toast;

import app.beauty.BeautyFragment;

/**
 * UI-thread step with a dialog; {@code kind} selects it, {@code dialog} is the dialog and
 * {@code target} the screen.
 */
public final class DismissTask implements Runnable {
    public final int kind;
    public final Object dialog;
    public final Object target;

    public DismissTask(int kind, Object dialog, Object target) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void run() {
        // Face detection failed: the progress dialog closes and the beauty menu is left.
        BeautyFragment fragment = (BeautyFragment) this.target;
        Dialog progressDialog = (Dialog) this.dialog;
        // A null dialog is allowed; then only the toast and the back-stack pop happen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), "Could not find face...", Toast.LENGTH_SHORT).show();
        // The top entry of the parent fragment manager is popped, which returns to the screen
        // beneath.
        fragment.getParentFragmentManager().popBackStack();
    }
}
