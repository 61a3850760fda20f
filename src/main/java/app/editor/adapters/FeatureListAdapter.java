/*
 * Lists the main editing features, each row with a title and an icon, and highlights at most one
 * row. Binding compares each position with selectedPosition. The selected row gets the highlight
 * text color and white icon variants, and every other row gets the normal color and icons. Each
 * bind attaches a fresh FeatureSelectListener that holds this adapter, the holder and the item, so
 * clicks are handled there.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import com.telvinia.photo.fragments.EditingMainFragment;
import app.models.EditingItem;

public final class FeatureListAdapter extends RecyclerView.Adapter {
    public final EditingMainFragment fragment;
    public final ArrayList<EditingItem> items;
    /**
     * -1 matches no position, so no row is highlighted at first. Rows read this value only when
     * they are bound, so after changing it the adapter must be notified for the highlight to move.
     */
    public int selectedPosition;

    public FeatureListAdapter(EditingMainFragment editingMainFragment, ArrayList<EditingItem> arrayList) {
        this.fragment = editingMainFragment;
        this.items = arrayList;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        Object item = this.items.get(position);
        viewHolder.name.setText(((EditingItem) item).title);
        // The listener is replaced on every bind, so a recycled holder never keeps the listener of
        // its previous item.
        viewHolder.itemView.setOnClickListener(new FeatureSelectListener(this, viewHolder, (EditingItem) item));
        if (this.selectedPosition == position) {
            Context activity = this.fragment.getActivity();
            // The activity is null when the fragment is detached, and then a null theme is passed
            // to getColor.
            viewHolder.name.setTextColor(this.fragment.getResources().getColor(R.color.text_color, activity != null ? activity.getTheme() : null));
            // Clears the foreground image and the background left in a reused holder. Some kinds
            // set the image and others set the background.
            viewHolder.image.setImageDrawable(null);
            viewHolder.image.setBackground(null);
            // Keys are tested one at a time with equals. Crop, rotation, horizontal and vertical
            // set the view's background, while glitch, filter and adjust set its image. Any other
            // key shows no icon, because both were just cleared, and only the text color changes.
            if (((EditingItem) item).key.equals("crop_view")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_crop1_white);
                return;
            } else if (((EditingItem) item).key.equals("glitch")) {
                viewHolder.image.setImageResource(R.drawable.ic_glitch_white);
                return;
            } else if (((EditingItem) item).key.equals("rotation")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_rotate_white);
                return;
            } else if (((EditingItem) item).key.equals("horizontal")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_horizontal_white);
                return;
            } else if (((EditingItem) item).key.equals("vertical")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_vertical_white);
                return;
            } else if (((EditingItem) item).key.equals("filter")) {
                viewHolder.image.setImageResource(R.drawable.ic_filter_white);
                return;
            } else if (((EditingItem) item).key.equals("adjust")) {
                viewHolder.image.setImageResource(R.drawable.ic_adjust_white);
                return;
            } else {
                return;
            }
        } else {
            Context activity = this.fragment.getActivity();
            viewHolder.name.setTextColor(this.fragment.getResources().getColor(R.color.feature_text_color, activity != null ? activity.getTheme() : null));
            // The same clearing is needed here, because a holder that last showed a selected row
            // may still carry its white drawable in either slot.
            viewHolder.image.setImageDrawable(null);
            viewHolder.image.setBackground(null);
            // Uses the same key-to-drawable mapping as the selected branch, with the normal
            // drawables. A new key must be added to both chains to get an icon in both states.
            if (((EditingItem) item).key.equals("crop_view")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_crop1);
                return;
            } else if (((EditingItem) item).key.equals("glitch")) {
                viewHolder.image.setImageResource(R.drawable.ic_glitch);
                return;
            } else if (((EditingItem) item).key.equals("rotation")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_rotate);
                return;
            } else if (((EditingItem) item).key.equals("horizontal")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_horizontal);
                return;
            } else if (((EditingItem) item).key.equals("vertical")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_vertical);
                return;
            } else if (((EditingItem) item).key.equals("filter")) {
                viewHolder.image.setImageResource(R.drawable.ic_filter);
                return;
            } else if (((EditingItem) item).key.equals("adjust")) {
                viewHolder.image.setImageResource(R.drawable.ic_adjust);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.editing_feature_list_row, parent, false);
        return new FeatureViewHolder(inflate);
    }

    /**
     * Looks up the image and the name once when the holder is created, so binding does not search
     * the view tree.
     */
    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;
        public final TextView name;

        public FeatureViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.item_image);
            this.image = (CustomImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.item_name);
            this.name = (TextView) findViewById2;
        }
    }
}
