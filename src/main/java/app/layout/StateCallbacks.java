/*
 * Three-call contract through which implementers are started, stopped and released.
 */
package app.layout;

public interface StateCallbacks {
     void start();
     void stop();
     void release();

}
