/*
 * Binds StickerItem categories to sticker_category_row rows for the sticker screen's category
 * strip, showing each title. Taps are not handled here: each bind attaches a new
 * ActionClickListener with action 1, the row's item and this adapter. The adapter keeps the screen
 * in a public field.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.StickerItem;
import app.photo.fragments.StickerFragment;
import app.photo.listeners.ActionClickListener;

/**
 * The sticker categories of the sticker screen. A tap records whether the category is locked
 * behind an ad and loads its stickers (ActionClickListener action 1).
 */
public final class AdHostFragment extends RecyclerView.Adapter<AdHostFragment.CategoryViewHolder> {
    public final StickerFragment stickerFragment;
    public final ArrayList<StickerItem> items;

    public AdHostFragment(StickerFragment stickerFragment, ArrayList<StickerItem> items) {
        this.stickerFragment = stickerFragment;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null
        // and the strip shows no rows.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_category_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        StickerItem item = this.items.get(position);
        holder.name.setText(item.title);
        // The listener captures the item object rather than a position, so it acts on whatever
        // category was bound to this row last.
        holder.itemView.setOnClickListener(new ActionClickListener(1, item, this));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            // item_name must exist in sticker_category_row; the lookup runs once per holder, not
            // on every bind.
            this.name = view.findViewById(R.id.item_name);
        }
    }
}
