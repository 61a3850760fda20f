package app.gesture;

import app.adjust.AdjustState;

/**
 * Receives the AdjustState chosen by a selection.
 */
public interface SelectionListener {
    void onSelection(AdjustState adjustState);
}
