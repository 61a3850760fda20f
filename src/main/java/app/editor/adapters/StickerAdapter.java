/*
 * Shows sticker bitmaps and attaches a click listener to each row. A null list is allowed: the
 * count is then 0 and no row is bound. Each bind sets the item's bitmap and a fresh
 * EffectClickListener built from the value 2, this adapter and the item.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.photo.fragments.StickerFragment;
import app.models.StickerItem;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final StickerFragment fragment;
    public final ArrayList<StickerItem> stickers;

    public StickerAdapter(StickerFragment stickerFragment, ArrayList<StickerItem> arrayList) {
        this.fragment = stickerFragment;
        this.stickers = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList<StickerItem> arrayList = this.stickers;
        // A null list counts as an empty one.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        ArrayList<StickerItem> arrayList = this.stickers;
        // The null checks carry a missing list through as a null item. The image is then cleared
        // with a null bitmap and no call fails.
        StickerItem stickerItem = arrayList != null ? arrayList.get(position) : null;
        stickerViewHolder.image.setImageBitmap(stickerItem != null ? stickerItem.bitmap : null);
        // A new listener is attached on each bind, so a recycled row always holds the item it
        // currently shows.
        stickerViewHolder.itemView.setOnClickListener(new EffectClickListener(2, this, stickerItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_sticker_row, parent, false);
        return new StickerViewHolder(inflate);
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;

        public StickerViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.item_image);
            this.image = (CustomImageView) findViewById;
        }
    }
}
