package coroutines;

/**
 * resumeWith takes the result untyped, as an Object.
 */
public interface Continuation2<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
