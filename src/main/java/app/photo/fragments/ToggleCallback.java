/*
 * Callback that ignores its argument and starts UndoPlainColorTask for the fragment on a new IO
 * scope. This hands the fragment's resultBitmap to the history and leaves the screen off the UI
 * thread.
 */
package app.photo.fragments;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ToggleCallback extends Lambda implements Function1 {
    public final FitFragment fragment;

    public ToggleCallback(FitFragment fitFragment) {
        super(1);
        this.fragment = fitFragment;
    }

    /**
     * Schedules UndoPlainColorTask for the fragment and returns kotlin.Unit.INSTANCE at once.
     */
    @Override
    public final Object invoke(Object obj) {
        // No job is kept, so repeated calls each start their own task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UndoPlainColorTask(this.fragment, null));
        return Unit.INSTANCE;
    }
}
