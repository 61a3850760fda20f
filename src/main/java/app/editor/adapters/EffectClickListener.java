/*
 * Handles clicks for three kinds of list rows, chosen by the kind code given at construction. Kind
 * 0 sends a fit swatch's plain colour or gradient colours to its FitFragment. Kind 1 loads a light
 * effect image from the app assets and adds it to the fragment as a new layer. Any other kind adds
 * a sticker's bitmap as a layer. The owner and data fields hold the objects each branch casts
 * back, and their roles differ: kind 0 expects the FitItem as owner and a PlainImageAdapter as
 * data, while the others expect the adapter as owner and a StickerItem as data.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.models.FitItem;
import app.models.LayerItem;
import app.models.StickerItem;
import app.photo.fragments.FitFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.StickerFragment;
import app.ui.overlays.ImageOverlay;

public final class EffectClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 and 1 are handled explicitly, and every other value falls
    * through to the sticker branch.
    */
   public final int kind;
   public final Object owner;
   public final Object data;

   public EffectClickListener(int kind, Object owner, Object data) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      try {
         int kind = this.kind;
         Object data = this.data;
         Object owner = this.owner;
         switch (kind) {
         case 0: {
            // For kind 0 the roles are swapped compared with the other kinds: owner is the model
            // and data is the adapter, which matches the order PlainImageAdapter passes them in.
            FitItem model = (FitItem) owner;
            PlainImageAdapter adapter = (PlainImageAdapter) data;
            Intrinsics.checkNotNullParameter(model, "$model");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Integer type = model.type;
            FitFragment controller = adapter.controller;
            // A type of 0 picks a plain colour and a type of 1 a gradient. Null or any other type
            // does nothing. For example, type 1 passes startColor and endColor to
            // selectGradientColor.
            if (type == null || type.intValue() != 0) {
               Integer currentType = model.type;
               if (currentType != null && currentType.intValue() == 1) {
                  controller.selectGradientColor(model.startColor, model.endColor);
               }
            } else {
               controller.selectPlainColor(model.color);
            }
            return;
         }
         case 1: {
            LightEffectAdapter adapter = (LightEffectAdapter) owner;
            StickerItem model = (StickerItem) data;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            LightEffectFragment fragment = adapter.fragment;
            Context context = fragment.getContext();
            Bitmap bitmap = null;
            if (context != null) {
               // Builds the asset path from the model's title, so a title of glow gives
               // light_effects/glow.webp. This is the same path LightEffectAdapter uses for the
               // row's thumbnail.
               String path = androidx.activity.Strings.concat("light_effects/", model != null ? model.title : null, ".webp");
               // A missing asset throws IOException, which leaves onClick through rethrow
               // unchanged.
               InputStream stream = context.getAssets().open(path);
               try {
                  bitmap = BitmapFactory.decodeStream(stream);
               } catch (Throwable error) {
                  // The stream goes to io.CloseableKt.closeFinally on both the failing and the normal path.
                  try {
                     throw error;
                  } finally {
                     CloseableKt.closeFinally(stream, error);
                  }
               }
               CloseableKt.closeFinally(stream, null);
            }
            // The bitmap stays null when there is no context or decodeStream returns null. If a
            // context is still present, the user then gets a toast instead of a new layer.
            if (bitmap != null) {
               fragment.getViewBinding().Imageview.setVisibility(View.VISIBLE);
               ImageOverlay overlay = new ImageOverlay(fragment.getContext());
               overlay.setImageBitmap(bitmap);
               LayerItem layer = new LayerItem();
               layer.image = overlay;
               layer.container = overlay;
               String.valueOf(fragment.layerCount);
               // The layer takes the fragment's current id, and the id is incremented only after
               // the layer is added. Successive light effect layers therefore get increasing
               // sortIndex values.
               layer.sortIndex = fragment.nextLayerId;
               ArrayList<LayerItem> items = fragment.items;
               items.add(layer);
               // The overlay holds the fragment's own list rather than a copy, so it sees layers
               // that are added later.
               overlay.layers = items;
               fragment.getViewBinding().frameLayout.addView(overlay);
               fragment.layerCount++;
               fragment.nextLayerId++;
               fragment.getViewBinding().alphaSeekbar.setVisibility(View.VISIBLE);
               fragment.getViewBinding().alphaSeekbar.setValues(Float.valueOf(255.0F));
            } else if (fragment.getContext() != null) {
               Toast.makeText(fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
            }
            return;
         }
         default: {
            StickerAdapter adapter = (StickerAdapter) owner;
            StickerItem model = (StickerItem) data;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // A sticker click with a null model, or with a model whose bitmap is null, does
            // nothing. Unlike the light effect branch, this branch shows no toast and leaves
            // nextLayerId unchanged.
            if (model != null) {
               Bitmap bitmap = model.bitmap;
               if (bitmap != null) {
                  StickerFragment fragment = adapter.fragment;
                  fragment.getClass();
                  fragment.getBinding().delete.setVisibility(View.VISIBLE);
                  ImageOverlay overlay = new ImageOverlay(fragment.getContext());
                  overlay.setImageBitmap(bitmap);
                  LayerItem layer = new LayerItem();
                  layer.image = overlay;
                  layer.container = overlay;
                  String.valueOf(fragment.layerCount);
                  ArrayList<LayerItem> stickers = fragment.stickers;
                  stickers.add(layer);
                  overlay.layers = stickers;
                  fragment.getBinding().frameLayout.addView(overlay);
                  fragment.layerCount++;
                  fragment.hideBottomLayout();
               }
            }
            return;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from opening assets) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
