/*
 * Shows each int in colors as a colored swatch row in a RecyclerView and marks the row at
 * selectedPosition with a selection image. Each bound row gets a PositionClickListener made from
 * this adapter and its position, and onPositionSelected hands a position to onColorSelected when a
 * callback is set.
 */
package app.editor.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvinia.photo.editor.beauty.R

class ColorAdapter(colorSet: IntArray) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val colors: IntArray = colorSet
    val transparentBackground = false
    /**
     * Read only while binding, so a new value shows on a row once that row is bound again.
     */
    @JvmField
    var selectedPosition = 0

    /** Told the position of each newly selected swatch. */
    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * Does not change selectedPosition or rebind rows, and does nothing when no callback is set.
     */
    fun onPositionSelected(position: Int) {
        onColorSelected?.invoke(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_color_beauty, viewGroup, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val colorViewHolder = holder as ColorViewHolder
        if (transparentBackground) {
            colorViewHolder.squareView.setBackgroundColor(Color.parseColor("#00ffffff"))
            colorViewHolder.squareView.setBackgroundColor(colors[position])
        } else {
            colorViewHolder.squareView.setBackgroundColor(colors[position])
        }
        colorViewHolder.squareView.invalidate()
        colorViewHolder.selectionImage.visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE
        // Built anew at every bind, so a recycled row gets a listener for the position it now
        // shows.
        colorViewHolder.filterRoot.setOnClickListener(PositionClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    class ColorViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val squareView: View = itemView.findViewById(R.id.square_view)
        val selectionImage: ImageView = itemView.findViewById(R.id.imageSelection)
        val filterRoot: RelativeLayout = itemView.findViewById(R.id.filterRoot)

    }
}
