/*
 * Binds each pair of a preview Bitmap and its FilterLibrary.Filter to a filter_list_row,
 * highlighting the row whose position equals selectedPosition. selectedPosition is not set in the
 * constructor, so it starts at 0 and the first filter shows as selected before any tap. A tap
 * records the new position, redraws every row and passes the filter's effect to the ValueListener.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.filters.FilterLibrary;
import app.gesture.ValueListener;
import kotlin.Pair;

/**
 * The Filters screen's list: each row shows a preview and the filter's name; a tap marks the row and
 * hands the filter's config to the listener.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public final Context context;
    public final ValueListener listener;
    /**
     * Each Pair is (preview, filter); the caller's list is kept as is, so its changes show after a
     * notify.
     */
    public final ArrayList<Pair<Bitmap, FilterLibrary.Filter>> items;
    public int selectedPosition;

    public FilterAdapter(Context context, ValueListener listener, ArrayList<Pair<Bitmap, FilterLibrary.Filter>> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_row, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        Pair<Bitmap, FilterLibrary.Filter> item = items.get(position);
        // The preview is supplied with the list and shown unchanged; no filter is rendered here.
        holder.image.setImageBitmap(item.getFirst());
        holder.title.setText(item.getSecond().name);
        holder.layout.setBackgroundResource(position == selectedPosition ? R.drawable.background_select : R.drawable.background_item);
        holder.title.setTextColor(position == selectedPosition ? 0xFFFFFFFF : 0xFF212121);
        // The lambda captures this bind's item, so the effect passed on is the one shown when the
        // row was bound, while the stored position is read afresh at tap time.
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = holder.getBindingAdapterPosition();
            // Rebinding all rows clears the previous highlight.
            notifyDataSetChanged();
            listener.onValueChanged(item.getSecond().effect);
        });
    }

    public static final class FilterHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final LinearLayout layout;
        public final TextView title;

        public FilterHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.layout);
            title = view.findViewById(R.id.title);
        }
    }
}
