/*
 * Saves the glitch result: pushes the fragment's previewBitmap onto BitmapHistory, then pops the
 * fragment from its parent back stack. GlitchToggleHandler launches it on an IO scope, and invoke
 * runs a fresh instance made by create. Both steps share one try block, so a throw from either
 * ends the job quietly with Unit, leaving the screen open and reporting nothing.
 */
package app.photo.fragments;


import androidx.fragment.app.FragmentManager;


import app.catalog.BitmapHistory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.fragments.GlitchFragment$onViewCreated$3$1$1$1", f = "GlitchFragment.kt", l = {}, m = "invokeSuspend")
public final class GlitchSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlitchFragment glitchFragment;

	public GlitchSaveJob(GlitchFragment glitchFragment, Continuation<? super GlitchSaveJob> continuation) {
        super(2, (Continuation) continuation);
        this.glitchFragment = glitchFragment;
    }

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((GlitchSaveJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new GlitchSaveJob(this.glitchFragment, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		kotlin.ResultKt.throwOnFailure($result);
		final GlitchFragment glitchFragment = this.glitchFragment;
		try {
			// If the push throws, the pop below is skipped, so the fragment stays on screen.
			BitmapHistory.Companion.push(glitchFragment.previewBitmap);
			// Throws if the fragment is no longer attached; that throw is caught below like a
			// failed push.
			FragmentManager parentFragmentManager = glitchFragment.getParentFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@GlitchFragment.parentFragmentManager");
			parentFragmentManager.popBackStack();
		} catch (Throwable th) {
			// The failure value is not returned, so the job always completes normally.
			kotlin.ResultKt.createFailure(th);
		}
		return Unit.INSTANCE;
	}
}
