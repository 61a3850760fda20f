/*
 * Sets the color of the newest layer in the text fragment's items list when called with two
 * arguments; the list is read from the fragment on every call, so it reflects layers added after
 * this object was built.
 */
package app.photo.fragments;

import java.util.ArrayList;

import app.models.LayerItem;
import app.ui.overlays.TextOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ColorPickLambda extends Lambda implements Function2 {
   public final TextFragment fragment;

   public ColorPickLambda(TextFragment textFragment) {
      super(2);
      this.fragment = textFragment;
   }

   // Applies the picked color to the most recently added layer; the second argument is not used.
   @Override
   public final Object invoke(Object colorValue, Object unused) {
      // The first argument must be a Number, or the cast throws ClassCastException.
      int nearestColor = ((Number) colorValue).intValue();
      ArrayList<LayerItem> items = this.fragment.items;
      if (items.size() > 0) {
         TextOverlay overlay = items.get(items.size() - 1).overlay;
         if (overlay != null) {
            overlay.setColor(nearestColor);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
