/*
 * Shows a palette of color swatches in a RecyclerView and reports the one the user taps. The
 * constructor parses the palette strings into ColorItem values once. Binding paints each square
 * and shows the selection image only on the row whose position equals selectedPosition. A tap
 * stores the holder's position, passes the matching item to the listener, then rebinds every row
 * so that the old mark goes away and the new one appears.
 */
package app.editor.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import utils.DimensionUtils;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public final ArrayList<ColorItem> colors;
    public final OnColorSelectedListener listener;
    /**
     * Starts at 0, so the first swatch shows as selected before any tap.
     */
    public int selectedPosition;

    public final class ColorItem {
        public final int color;
        public final boolean isResource;

        public ColorItem(int color) {
            this.color = color;
            // Every item built here gets true, so binding takes the setBackgroundColor branch with
            // the parsed color value.
            this.isResource = true;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CustomImageView selectionImage;
        public final View squareView;

        public ColorViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.square_view);
            this.squareView = findViewById;
            View findViewById2 = view.findViewById(R.id.imageSelection);
            this.selectionImage = (CustomImageView) findViewById2;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            try {
                // The adapter position is stored even when it is negative. Only a non-negative value
                // reaches the listener and triggers a redraw.
                int adapterPosition = getBindingAdapterPosition();
                ColorPickerAdapter.this.selectedPosition = adapterPosition;
                if (adapterPosition >= 0) {
                    ColorPickerAdapter.this.listener.onColorSelected(ColorPickerAdapter.this.colors.get(adapterPosition));
                    // A full rebind is needed because two rows change: the one losing the
                    // selection image and the one gaining it.
                    ColorPickerAdapter.this.notifyDataSetChanged();
                }
            } catch (ArrayIndexOutOfBoundsException unused) {
            }
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(ColorItem colorItem);
    }

    public ColorPickerAdapter(OnColorSelectedListener onColorSelectedListener) {
        this.listener = onColorSelectedListener;
        this.colors = new ArrayList<>();
        // Each code must be a string that Color.parseColor accepts, such as "#RRGGBB". Any other
        // string makes the constructor throw IllegalArgumentException.
        ArrayList<String> colorCodes = DimensionUtils.getColorCodes();
        // The last two entries of the palette are left out.
        int size = colorCodes.size() - 2;
        // For example, 12 codes give 10 swatches. With fewer than two codes the bound is zero or
        // negative and the list stays empty.
        for (int i = 0; i < size; i++) {
            this.colors.add(new ColorItem(Color.parseColor(colorCodes.get(i))));
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorItem colorItem = this.colors.get(position);
        if (colorItem.isResource) {
            colorViewHolder.squareView.setBackgroundColor(colorItem.color);
        } else {
            colorViewHolder.squareView.setBackgroundResource(colorItem.color);
        }
        // 0 and 8 are View.VISIBLE and View.GONE. GONE also frees the mark's layout space.
        colorViewHolder.selectionImage.setVisibility(this.selectedPosition == position ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_radtio, viewGroup, false);
        return new ColorViewHolder(inflate);
    }
}
