/*
 * Saves and closes whatever the flag says, because proceed is never read: with an editor view a
 * capture of it is pushed to history, and without one the screen only pops back.
 */
package app.beauty

import app.catalog.BitmapHistory
import app.util.ViewCapture

/**
 * Runs after the interstitial shown on save of the lip / blush / foundation screen, whether or not
 * an ad showed: pushes the edited image onto history and goes back.
 */
class BlushAdListener(private val fragment: BlushFragment) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        fragment.editorView?.let { BitmapHistory.Companion.push(ViewCapture.capture(it)) }
        fragment.parentFragmentManager.popBackStack()
    }
}
