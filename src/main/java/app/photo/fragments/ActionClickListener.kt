/*
 * Handles a click on a TextFragment according to an integer command: command 0 hides the keyboard
 * and collapses the edit text container and font panel, and any other value title-cases the words
 * of the fragment's last text layer. All state read or changed lives on the owner fragment (its
 * items and viewBinding), so the listener itself keeps only the owner and the command.
 */
package app.photo.fragments

import android.view.View
import java.util.Locale

class ActionClickListener(
    val owner: TextFragment,
    val command: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (command) {
            0 -> {
                owner.hideKeyboard()
                owner.viewBinding.editLayout.editTextContainer.visibility = View.GONE
                owner.viewBinding.fontLayout.root.visibility = View.GONE
            }
            else -> {
                owner.capitalizeWords()
            }
        }
    }

    /** Capitalizes the first letter of every word in the last text layer. */
    private fun TextFragment.capitalizeWords() {
        // Nothing happens when there are no layers or the last layer has no overlay.
        if (items.size > 0) {
            items[items.size - 1].overlay?.let { textOverlay ->
                var newText = textOverlay.textView!!.text.toString()
                val textView = textOverlay.textView!!
                if (newText.isNotEmpty()) {
                    // The whole text is lowercased first, so "hELLO wORLD" ends as "Hello World".
                    val words = newText.lowercase(Locale.getDefault())
                        .split(" ").toTypedArray()
                    val buffer = StringBuilder()
                    for (i in words.indices) {
                        var item = words[i]
                        // A space is written only before a non-empty token, so runs of spaces
                        // collapse: "a  b" splits into "a", "", "b" and is rebuilt as "a b".
                        if (i > 0 && item.isNotEmpty()) {
                            buffer.append(" ")
                        }
                        if (item.isNotEmpty()) {
                            val first = item[0]
                            var titled = first.toString().uppercase(Locale.ROOT)
                            // When uppercasing expands the first character into several, only the
                            // first stays upper, so 'ß' gives "SS" and then "Ss"; 'ŉ' keeps its
                            // whole uppercase form.
                            if (titled.length > 1) {
                                if (first != 'ŉ') {
                                    titled = titled[0].toString() + titled
                                        .substring(1).lowercase(
                                            Locale.ROOT
                                        )
                                }
                            } else {
                                // A single character uses its titlecase mapping, which differs
                                // from uppercase for digraphs such as 'ǆ', giving 'ǅ' rather than
                                // 'Ǆ'.
                                titled = Character.toTitleCase(first)
                                    .toString()
                            }
                            item = titled + item.substring(1)
                        }
                        buffer.append(item)
                    }
                    newText = buffer.toString()
                }
                textView.text = newText
            }
        }
    }

}
