/*
 * Shows editable multi-line text inside a zoomable frame. getMainView creates one centered, white,
 * shadowed AutoSizeTextView that fills the overlay, and the setters change its alignment, color,
 * typeface, text and case.
 */
package app.ui.overlays

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Locale

class TextOverlay(context: Context) : ZoomFrameLayout(context) {

    var textView: AutoSizeTextView? = null

    override fun getMainView(): View {
        // Later calls return early, so the overlay's layout params are widened only on the first
        // call.
        if (textView != null) return textView!!

        layoutParams.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayoutParams(this)
        }

        textView = AutoSizeTextView(context).apply {
            isElegantTextHeight = true
            setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            setSingleLine(false)
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            textSize = 400.0f
            setShadowLayer(4.0f, 0.0f, 0.0f, Color.BLACK)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        return textView!!
    }

    /**
     * getText and setText are null-safe before the view exists; the other setters throw then.
     */
    fun getText(): String? = textView?.text?.toString()

    fun setAlignment(alignment: String) {
        // LEFT maps to START and RIGHT to END; any other string leaves gravity unchanged.
        when (alignment) {
            "LEFT" -> textView!!.gravity = Gravity.START
            "RIGHT" -> textView!!.gravity = Gravity.END
            "CENTER" -> textView!!.gravity = Gravity.CENTER
        }
    }

    fun setColor(color: Int) {
        textView!!.setTextColor(color)
    }

    fun setTypeface(typeface: Typeface?) {
        textView!!.setTypeface(typeface)
    }

    fun setText(text: String?) {
        textView?.setText(text)
    }

    /**
     * Rewrites the current text in the default locale: Hello becomes hello or HELLO, and the
     * original casing is not kept, so calling again with the other value does not bring back
     * Hello.
     */
    fun setTextAllCap(cap: Boolean) {
        if (!cap) {
            textView!!.setText(
                textView!!.text.toString()
                    .lowercase(Locale.getDefault())
            )
        } else if (cap) {
            textView!!.setText(
                textView!!.text.toString()
                    .uppercase(Locale.getDefault())
            )
        }
    }
}
