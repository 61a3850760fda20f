/*
 * Turns a one-argument Kotlin function call into a launch of NeonSnapshotCoroutine on the IO
 * dispatcher for the neon fragment, and returns Unit at once without waiting for the snapshot.
 */
package app.photo.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ToggleHandler extends Lambda implements Function1 {
   public final NeonFragment fragment;

   public ToggleHandler(NeonFragment neonFragment) {
      super(1);
      this.fragment = neonFragment;
   }

   // The toggle state is not used; a snapshot of the neon view is always taken.
   @Override
   public final Object invoke(Object checked) {
      // Each call opens its own scope, so every call runs a separate snapshot, push and pop.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NeonSnapshotCoroutine(this.fragment, null));
      return kotlin.Unit.INSTANCE;
   }
}
