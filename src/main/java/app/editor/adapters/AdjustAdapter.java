/*
 * Builds its own fixed list of six AdjustState rows in the constructor from the parallel NAMES and
 * RANGES tables, so the caller supplies no data. Binding styles the selected row. It also wires a
 * click that records the new selection, redraws every row and passes that row's state to the
 * SelectionListener.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.gesture.SelectionListener;
import app.models.AdjustState;

/**
 * The Adjust screen's list: one row per adjustment of the filter chain at FilterLibrary entry 0,
 * in its order (filterIndex), with its range and default; every slider starts at the default,
 * halfway. A tap marks the row and hands its state to the listener.
 */
public final class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.AdjustHolder> {
    private static final String[] NAMES = {"Brightness", "Contrast", "Saturation", "Exposure", "Sharpen", "Hue"};
    /**
     * Each triple is {min, default, max} for the name at the same index; for example, Contrast
     * runs from 0.1 to 3 with 1 as its default. NAMES and RANGES must keep the same length and
     * order.
     */
    private static final float[][] RANGES = {{-1f, 0f, 1f}, {0.1f, 1f, 3f}, {0f, 1f, 3f}, {-2f, 0f, 2f}, {0f, 0f, 10f}, {-180f, 0f, 180f}};

    public final Context context;
    public final SelectionListener listener;
    public final ArrayList<AdjustState> items = new ArrayList<>();
    public int selectedPosition;

    public AdjustAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // filterIndex equals the row position, so reordering NAMES changes which adjustment in the
        // chain each row drives.
        for (int index = 0; index < NAMES.length; index++) {
            AdjustState state = new AdjustState();
            state.filterIndex = index;
            state.minValue = RANGES[index][0];
            state.defaultValue = RANGES[index][1];
            state.maxValue = RANGES[index][2];
            // Every row starts at 0.5 whatever its range; Sharpen's default is 0, its minimum, yet
            // its intensity is still 0.5.
            state.intensity = 0.5f;
            items.add(state);
        }
        // -1 matches no row, so nothing is highlighted until the first tap.
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdjustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_row, parent, false);
        return new AdjustHolder(view);
    }

    @Override
    public void onBindViewHolder(AdjustHolder holder, int position) {
        holder.image.setImageResource(R.drawable.tools1_ic_adjust);
        holder.title.setText(NAMES[position]);
        // Both the background and the text colour depend on selectedPosition, which is why a tap
        // rebinds every row.
        holder.layout.setBackgroundResource(position == selectedPosition ? R.drawable.background_select : R.drawable.background_item);
        // ARGB ints: opaque white on the selected row and a dark grey on all others.
        holder.title.setTextColor(position == selectedPosition ? 0xFFFFFFFF : 0xFF212121);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind time, because the same
            // holder can be rebound to another row.
            selectedPosition = holder.getBindingAdapterPosition();
            // A full rebind clears the highlight from the previously selected row, which only that
            // row's own rebind can do.
            notifyDataSetChanged();
            // The listener receives the AdjustState instance held in items, so any change it makes
            // to that state stays in the list.
            listener.onSelection(items.get(selectedPosition));
        });
    }

    public static final class AdjustHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final LinearLayout layout;
        public final TextView title;

        public AdjustHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.layout);
            title = view.findViewById(R.id.title);
        }
    }
}
