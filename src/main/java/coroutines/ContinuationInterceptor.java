/*
 * Declares an element that wraps continuations, found in a context through the shared
 * Key.INSTANCE; PlusFoldFunction looks it up by this key when combining contexts.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   int DEFAULT_STATE = defaultState();

   static int defaultState() {
      return 0;
   }

   coroutines.Continuation interceptContinuation(coroutines.Continuation continuation);

   void releaseInterceptedContinuation(Continuation<?> continuation);

   public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
   }
}
