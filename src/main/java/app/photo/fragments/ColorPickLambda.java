package app.photo.fragments;

import java.util.ArrayList;

import app.photo.models.LayerItem;
import app.ui.overlays.TextOverlay;

/**
 * Color callback for TextFragment that affects only the most recently added layer.
 */
public final class ColorPickLambda extends jb.i_2 implements ib.p_2 {
   public final TextFragment fragment;

   public ColorPickLambda(TextFragment textFragment) {
      super(2);
      this.fragment = textFragment;
   }

   // Applies the picked color to the most recently added layer; the second argument is not used.
   @Override
   public final Object l(Object colorValue, Object unused) {
      int nearestColor = ((Number) colorValue).intValue();
      ArrayList<LayerItem> items = this.fragment.items;
      // With an empty list, or a last item with no overlay, the pick is ignored.
      if (items.size() > 0) {
         TextOverlay overlay = items.get(items.size() - 1).overlay;
         if (overlay != null) {
            overlay.setColor(nearestColor);
         }
      }

      return xa.g_2.a;
   }
}
