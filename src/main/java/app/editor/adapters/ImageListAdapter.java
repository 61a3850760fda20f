/*
 * Shows a list of sticker bitmaps as image rows in a RecyclerView. onCreateViewHolder inflates
 * plain_image_row and caches its item_image view in an ImageViewHolder. onBindViewHolder then puts
 * the item's bitmap into that view and gives the row a FontClickListener built from 1, the adapter
 * and the item. The adapter keeps the fragment and the list it was given.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.photo.fragments.RemovalFragment;
import kotlin.jvm.internal.Intrinsics;
import app.models.StickerItem;

public final class ImageListAdapter extends RecyclerView.Adapter {

    public final RemovalFragment fragment;

    /**
     * The list is the caller's own reference, not a copy, so changes to it show only after the
     * caller notifies the adapter.
     */
    public final ArrayList<StickerItem> items;

    public ImageListAdapter(RemovalFragment fragment, ArrayList<StickerItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        holder.image.setImageBitmap(item.bitmap);
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the item it showed before.
        holder.itemView.setOnClickListener(new FontClickListener(1, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.plain_image_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ImageViewHolder(v);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView image;

        public ImageViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.item_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.item_image)");
            this.image = (ShapeableImageView) imageView;
        }
    }
}
