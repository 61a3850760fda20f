/*
 * Defines a set of elements looked up by key, where every Element counts as a context of one.
 * DefaultImpls supplies the single-element get and minusKey. Defaults.plus merges two contexts by
 * folding each element of the added one into the current one through PlusFoldFunction, so an added
 * element replaces any with the same key.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
   CoroutineContext plus(CoroutineContext context);

   <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

   <E extends Element> E get(Key<E> key);

   CoroutineContext minusKey(Key<?> key);

   public interface Element extends CoroutineContext {
      @Override
      <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

      CoroutineContext.Key<?> getKey();

      public static final class DefaultImpls {
         public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Keys are compared with null-safe equals, and a match returns the element cast
            // unchecked to E.
            return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
         }

         public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
         }
      }
   }

   public interface Key<E extends Element> {
   }

   public static final class Defaults {
      public static CoroutineContext plus(CoroutineContext current, CoroutineContext context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Adding the empty context returns current unchanged without running a fold.
         return context != EmptyCoroutineContext.INSTANCE ? context.fold(current, PlusFoldFunction.INSTANCE) : current;
      }
   }
}
