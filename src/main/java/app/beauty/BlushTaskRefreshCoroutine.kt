package app.beauty

import ja.EditorView

/**
 * Must run on the main thread because it invalidates the view.
 */
suspend fun EditorView.BlushTaskRefreshCoroutine() {
    resetBase()
    invalidate()
}
