package app.photo.fragments

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

class SizeInputListener(private val owner: CustomCropFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is handled. Other actions return false so default handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (owner.viewBinding.ratioWidth.text != null) {
                val height: Int
                val width: Int
                try {
                    height = owner.viewBinding.ratioHeight.text.toString().toInt()
                    width = owner.viewBinding.ratioWidth.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    owner.context?.let {
                        Toast.makeText(it, "Invalid Input. Enter The Valid Numbers!", Toast.LENGTH_SHORT).show()
                    }
                    // Returning false after a bad number leaves Done to the default handling.
                    return false
                }
                // Elvis binds tighter than <, so with no source bitmap both limits are 0 and any
                // positive size fails. Height is checked first, so when both are too large only
                // the height message shows. For an 800x600 bitmap, 700 high is rejected and
                // 400x300 is applied.
                if (owner.sourceBitmap?.height ?: 0 < height) {
                    owner.context?.let {
                        Toast.makeText(it, "Invalid Height", Toast.LENGTH_SHORT).show()
                    }
                } else if (owner.sourceBitmap?.width ?: 0 >= width) {
                    owner.applyAspectRatio(width, height)
                    owner.context?.let {
                        val imm = it.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(owner.view?.windowToken, 0)
                    }
                } else {
                    owner.context?.let {
                        Toast.makeText(it, "Invalid Width", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Done is consumed even when a size is rejected.
            return true
        }
        return false
    }
}
