/*
 * Builds and shows an AlertDialog at once; only the positive button calls onConfirm, always with
 * true, so a No tap or a dismissal never calls it.
 */
package app.beauty

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.telvinia.photo.editor.beauty.R

/** Asks whether to save the changes; [onConfirm] gets true when the user agrees. */
fun showConfirmDialogDirect(context: Context, onConfirm: (Boolean) -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.beauty_confirm_title)
        .setPositiveButton(R.string.beauty_confirm_yes) { _, _ -> onConfirm(true) }
        .setNegativeButton(R.string.beauty_confirm_no, null)
        .show()
}
