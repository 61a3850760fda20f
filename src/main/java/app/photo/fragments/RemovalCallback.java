/*
 * run switches on kind. A kind of 0 starts cutting the person out of the fragment's source bitmap
 * on an IO coroutine. Any other value shows a failure toast and pops the back stack.
 */
package app.photo.fragments;

import android.widget.Toast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * UI-thread step of the background removal screen; {@code kind} selects it.
 */
public final class RemovalCallback implements Runnable {
    public final RemovalFragment fragment;
    public final int kind;

    public RemovalCallback(RemovalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The source bitmap is read here, on the UI thread. The coroutine's new scope is not
            // tied to the fragment's lifecycle, so the work goes on even if the screen closes.
            case 0:
                // The photo is there: cut the person out of it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovalBackgroundCoroutine(this.fragment.getSourceBitmap(), this.fragment, null));
                return;
            default:
                // 1: there is no photo to edit.
                Toast.makeText(this.fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                // popBackStack queues the pop on the parent fragment manager rather than doing it
                // at once.
                this.fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
