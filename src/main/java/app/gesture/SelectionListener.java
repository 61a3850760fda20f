/*
 * Callback that delivers the AdjustState the user has selected.
 */
package app.gesture;

import app.models.AdjustState;

public interface SelectionListener {
    void onSelection(AdjustState adjustState);
}
