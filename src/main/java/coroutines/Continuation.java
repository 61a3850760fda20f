/*
 * Callback for resuming a suspended computation, paired with the context it runs in.
 */
package coroutines;

/**
 * resumeWith takes the result untyped, as an Object.
 */
public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
