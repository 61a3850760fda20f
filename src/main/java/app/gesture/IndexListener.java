/*
 * Callback that reports a newly selected integer index.
 */
package app.gesture;

public interface IndexListener {
    void onIndexChanged(int index);
}
