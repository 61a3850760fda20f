/*
 * Shows album images as a scrolling list of thumbnails. Each bind loads the item's URI with Glide,
 * center-cropped, into the row's image. It also attaches a FeatureClickListener with variant 0
 * that holds the holder, the item and this adapter. That listener reads the activity field to
 * start the job for the tapped image.
 */
package app.editor.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.CreationActivity;

import java.util.ArrayList;

import app.ui.overlays.AlbumItem;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Used both as Glide's lifecycle owner for loads and, by the click listener, as the activity
     * passed to the move-forward job.
     */
    public final CreationActivity activity;
    public final ArrayList<AlbumItem> items;

    public GalleryAdapter(CreationActivity creationActivity, ArrayList<AlbumItem> arrayList) {
        this.activity = creationActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        Object item = this.items.get(position);
        ((RequestBuilder) Glide.with(this.activity).load(Uri.parse(((AlbumItem) item).imageUri)).centerCrop()).into(galleryViewHolder.image);
        // Variant 0 selects the gallery branch, which expects the holder, the item and the adapter
        // in this order.
        galleryViewHolder.itemView.setOnClickListener(new FeatureClickListener(galleryViewHolder, (AlbumItem) item, this, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row, parent, false);
        return new GalleryViewHolder(inflate);
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;

        public GalleryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.Imageview);
            this.image = (CustomImageView) findViewById;
        }
    }
}
