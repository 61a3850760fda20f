/*
 * Callback that delivers a changed value as a String.
 */
package app.gesture;

public interface ValueListener {
    void onValueChanged(String value);
}
