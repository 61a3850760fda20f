/*
 * Shows a grid of AlbumItem images for GalleryActivity, loaded by Glide and centre-cropped into a
 * CustomImageView. Taps go to an ItemClickListener of kind 1, built on each bind from the holder,
 * the album and this adapter. The Kotlin Intrinsics checks throw as soon as a null list, parent,
 * inflated view or image view turns up.
 */
package app.editor.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.GalleryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.overlays.AlbumItem;

/**
 * Album grid for GalleryActivity. Each row loads the album's imageUri into its image view.
 */
public final class GalleryImageAdapter extends RecyclerView.Adapter {
   public final GalleryActivity activity;
   public final ArrayList<AlbumItem> items;

   public GalleryImageAdapter(GalleryActivity activity, ArrayList<AlbumItem> arrayList) {
      super();
      // A null list throws here at construction, naming arrayList, instead of failing later in
      // getItemCount.
      Intrinsics.checkNotNullParameter(arrayList, "arrayList");
      this.activity = activity;
      this.items = arrayList;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder returns only GalleryViewHolder instances.
      GalleryImageAdapter.GalleryViewHolder holder = (GalleryImageAdapter.GalleryViewHolder) viewHolder;
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
      AlbumItem album = (AlbumItem) item;
      // Glide.with(activity) ties the load to the activity's lifecycle, and into() replaces any
      // request still pending on this recycled view. Uri.parse does not validate its input, so a
      // malformed string yields a failed load rather than an exception here.
      GalleryActivity activity = this.activity;
      ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(Uri.parse(album.imageUri)).centerCrop()).into(holder.image);
      // Here the kind comes last in the argument list, after holder, item and adapter.
      ItemClickListener listener = new ItemClickListener(holder, album, this, 1);
      // Replacing the click listener on every bind keeps a recycled row from acting on the
      // previous album.
      holder.itemView.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new GalleryImageAdapter.GalleryViewHolder(view);
   }

   public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
      public final CustomImageView image;

      public GalleryViewHolder(View view) {
         super(view);
         // A missing Imageview id fails at checkNotNullExpressionValue and a view of another type
         // fails at the cast, both when the holder is created.
         View found = view.findViewById(R.id.Imageview);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.Imageview)");
         this.image = (CustomImageView) found;
      }
   }
}
