/*
 * Shows light effect thumbnails, each decoded from the asset light_effects/ followed by its title
 * and .webp whenever the row is bound. The effects list may be null, and then the list is empty. A
 * click on a row goes to EffectClickListener kind 1, which opens the same asset again, decodes it
 * as a bitmap and adds it to the fragment as a layer.
 */
package app.editor.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.models.StickerItem;
import app.photo.fragments.LightEffectFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LightEffectAdapter extends RecyclerView.Adapter {
   public final LightEffectFragment fragment;
   public final ArrayList<StickerItem> effects;

   public LightEffectAdapter(LightEffectFragment fragment, ArrayList<StickerItem> effects) {
      this.fragment = fragment;
      this.effects = effects;
   }

   @Override
   public final int getItemCount() {
      ArrayList<StickerItem> effects = this.effects;
      // A null list counts as zero rows.
      return effects != null ? effects.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      try {
         LightEffectAdapter.LightEffectViewHolder holder = (LightEffectAdapter.LightEffectViewHolder) viewHolder;
         ArrayList<StickerItem> effects = this.effects;
         StickerItem model;
         if (effects != null) {
            model = effects.get(position);
         } else {
            model = null;
         }

         // With no activity, or no AssetManager, the stream stays null. Drawable.createFromStream
         // then returns null, and the row is left with no image.
         Context context = this.fragment.getActivity();
         AssetManager assets;
         InputStream stream;
         if (context != null && (assets = context.getAssets()) != null) {
            // A null model gives the path "light_effects/null.webp". A missing asset throws
            // IOException, which rethrow passes on.
            stream = assets.open("light_effects/" + (model != null ? model.title : null) + ".webp");
         } else {
            stream = null;
         }

         // Decoded on the UI thread during every bind, so a recycled row decodes its asset again
         // each time it is bound.
         Drawable drawable = Drawable.createFromStream(stream, null);
         if (stream != null) {
            stream.close();
         }
         holder.image.setImageDrawable(drawable);
         // Kind 1 puts this adapter in owner and the model in data, which is the order
         // EffectClickListener's branch 1 casts them in.
         EffectClickListener listener = new EffectClickListener(1, this, model);
         holder.itemView.setOnClickListener(listener);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.light_effect_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new LightEffectAdapter.LightEffectViewHolder(view);
   }

   // Rethrows checked exceptions (e.g. from opening assets) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class LightEffectViewHolder extends RecyclerView.ViewHolder {
      /**
       * Taken from item_image once, when the holder is created.
       */
      public final CustomImageView image;

      public LightEffectViewHolder(View view) {
         super(view);
         View found = view.findViewById(R.id.item_image);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.item_image)");
         this.image = (CustomImageView) found;
      }
   }
}
