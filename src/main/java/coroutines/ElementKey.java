/*
 * Key for a sub-kind of an element, holding a cast function and the root key of its chain of base
 * keys.
 */
package coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final CoroutineContext.Key<?> topmostKey;
   public final Function1<CoroutineContext.Element, E> typeCast;

   public ElementKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.typeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
      CoroutineContext.Key<?> topmost = baseKey;
      // Chains collapse: if C's base is B and B's base is A, C stores A, not B.
      if (baseKey instanceof ElementKey) {
         topmost = ((ElementKey<?, ?>) baseKey).topmostKey;
      }

      this.topmostKey = topmost;
   }
}
