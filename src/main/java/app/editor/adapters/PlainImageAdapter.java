/*
 * Shows fit swatches as bitmaps, one row per FitItem. A click on a row goes to EffectClickListener
 * kind 0, which sends the item's plain colour or gradient colours to the FitFragment, depending on
 * the item's type. The adapter keeps the list it was given and reads it on every count and bind.
 */
package app.editor.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.FitItem;
import app.photo.fragments.FitFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlainImageAdapter extends RecyclerView.Adapter {
   public final FitFragment controller;
   /**
    * Must not be null, since the constructor checks it. getItemCount reads its size directly.
    */
   public final ArrayList<FitItem> items;

   public PlainImageAdapter(FitFragment controller, ArrayList<FitItem> arrayList) {
      super();
      Intrinsics.checkNotNullParameter(arrayList, "arrayList");
      this.controller = controller;
      this.items = arrayList;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PlainImageAdapter.PlainImageViewHolder holder = (PlainImageAdapter.PlainImageViewHolder) viewHolder;
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
      FitItem model = (FitItem) item;
      // A null bitmap is passed on as is, and setImageBitmap then clears the image.
      Bitmap bitmap = model.bitmap;
      holder.image.setImageBitmap(bitmap);
      // Unlike the other adapters, this one puts the model in owner and the adapter in data,
      // matching the casts in EffectClickListener's kind 0 branch.
      EffectClickListener listener = new EffectClickListener(0, model, this);
      holder.itemView.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plain_image_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new PlainImageAdapter.PlainImageViewHolder(view);
   }

   public static final class PlainImageViewHolder extends RecyclerView.ViewHolder {
      public final ShapeableImageView image;

      public PlainImageViewHolder(View view) {
         super(view);
         // Looked up once, when the holder is created, and the check fails at once if the row
         // layout has no item_image view.
         View found = view.findViewById(R.id.item_image);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.item_image)");
         this.image = (ShapeableImageView) found;
      }
   }
}
