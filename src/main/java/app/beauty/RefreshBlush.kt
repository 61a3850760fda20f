/*
 * Copies currentBitmap into the shown bitmap via commit, then requests a redraw.
 */
package app.beauty

import app.beauty.eye.EditorView

/**
 * Must run on the main thread because it invalidates the view.
 */
suspend fun EditorView.refreshBlush() {
    commit()
    invalidate()
}
