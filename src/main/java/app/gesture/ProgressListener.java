/*
 * Callback that reports an updated integer progress value.
 */
package app.gesture;

public interface ProgressListener {
    void onProgressChanged(int progress);
}
