/*
 * Serves as the fold step of Defaults.plus, handling one added element at a time. It drops any
 * element with the same key from the accumulated context, then nests CombinedContext values with
 * the new element ahead of the rest, moving an existing interceptor to the front.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Adds one element to the accumulated context, keeping the interceptor as the outermost element.
public final class PlusFoldFunction extends Lambda implements Function2 {
   public static final PlusFoldFunction INSTANCE = new PlusFoldFunction();

   public PlusFoldFunction() {
      super(2);
   }

   @Override
   public final Object invoke(Object accumulated, Object added) {
      CoroutineContext acc = (CoroutineContext) accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element) added;
      CoroutineContext result = element;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(result, "element");
      // Removing the same key first makes the new element replace an old one rather than appear
      // twice; if nothing else remains, the result is the bare element.
      CoroutineContext remaining = acc.minusKey(element.getKey());
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
      if (remaining != empty) {
         int state = ContinuationInterceptor.DEFAULT_STATE;
         ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
         ContinuationInterceptor interceptor = remaining.get(interceptorKey);
         // This branch also covers adding an interceptor itself, since its old copy was removed
         // above.
         if (interceptor == null) {
            result = new CombinedContext(element, remaining);
         } else {
            CoroutineContext rest = remaining.minusKey(interceptorKey);
            if (rest == empty) {
               result = new CombinedContext(interceptor, result);
            } else {
               // Example: acc holds A and interceptor I, and B is added; rest is A, giving
               // CombinedContext(I, CombinedContext(B, A)).
               result = new CombinedContext(interceptor, new CombinedContext(element, rest));
            }
         }
      }

      return result;
   }
}
