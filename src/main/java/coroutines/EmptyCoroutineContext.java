/*
 * Context with no elements that acts as the identity for the other operations: plus returns the
 * argument, fold returns the initial value, get finds nothing and minusKey returns itself.
 * Defaults.plus and PlusFoldFunction test for it by reference against INSTANCE.
 */
package coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return initial;
   }

   @Override
   public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final int hashCode() {
      // A constant hash fits a context that has no elements to hash.
      return 0;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   // Deserializing yields the shared instance, so identity checks still hold.
   private Object readResolve() {
      return INSTANCE;
   }
}
