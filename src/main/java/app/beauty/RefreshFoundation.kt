/*
 * Publishes the session image through commit and schedules onDraw with invalidate.
 */
package app.beauty

import app.beauty.eye.EditorView

/**
 * Touches the view, so callers must be on the main thread.
 */
suspend fun EditorView.refreshFoundation() {
    commit()
    invalidate()
}
