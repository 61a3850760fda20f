/*
 * One-argument callback that starts a GlitchSaveJob for its fragment on a new IO scope. The
 * argument is unboxed as a Boolean, but its value has no effect on what happens; a non-Boolean
 * argument throws ClassCastException and a null one throws NullPointerException.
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


public final class GlitchToggleHandler extends Lambda implements Function1 {
    public final GlitchFragment parentFragment;

	public GlitchToggleHandler(GlitchFragment glitchFragment) {
        super(1);
        this.parentFragment = glitchFragment;
    }

	@Override
	public final Object invoke(Object obj) {
		((Boolean) obj).booleanValue();
		// Each invocation launches a separate job in a fresh scope, so two quick calls push the
		// preview twice.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GlitchSaveJob(parentFragment, null));
		return Unit.INSTANCE;
	}
}
