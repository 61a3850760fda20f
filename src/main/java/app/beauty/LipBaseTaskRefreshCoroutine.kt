package app.beauty

import ja.EditorView

/**
 * Touches the view, so callers must be on the main thread.
 */
suspend fun EditorView.LipBaseTaskRefreshCoroutine() {
    resetBase()
    invalidate()
}
