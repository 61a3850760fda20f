/*
 * Fills glitch filter rows for a GlitchFragment. onCreateViewHolder inflates filter_list_row into
 * a FilterViewHolder, which looks up its image, title and layout views once. onBindViewHolder then
 * fills those views from the filters list. Row 0 shows a fixed icon and string. Every other row
 * shows its item's bitmap and a title built from the row number. Each bind also resets the row
 * background and sets a new click listener that carries this adapter, the holder and the item, so
 * taps are handled by that listener rather than by this class.
 */
package app.editor.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.GlitchItem;
import app.photo.fragments.GlitchFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Glitch filter list for GlitchFragment, where row 0 is the "none" entry. selectedPosition starts
 * at -1, which matches no row.
 */
public final class GlitchFilterAdapter extends RecyclerView.Adapter {
   /**
    * The host fragment supplies resources, the "none" string and the context whose theme resolves
    * the row colour.
    */
   public final GlitchFragment fragment;
   /**
    * Stored exactly as passed, without a copy. It may be null, and both getItemCount and
    * onBindViewHolder handle that.
    */
   public final ArrayList<GlitchItem> filters;
   public int selectedPosition;

   public GlitchFilterAdapter(GlitchFragment fragment, ArrayList<GlitchItem> filters) {
      this.fragment = fragment;
      this.filters = filters;
      this.selectedPosition = -1;
   }

   @Override
   public final int getItemCount() {
      ArrayList<GlitchItem> filters = this.filters;
      // A null list counts as empty.
      return filters != null ? filters.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // This cast holds because onCreateViewHolder only ever creates FilterViewHolder instances.
      GlitchFilterAdapter.FilterViewHolder holder = (GlitchFilterAdapter.FilterViewHolder) viewHolder;
      Resources.Theme theme = null;
      ArrayList<GlitchItem> filters = this.filters;
      GlitchItem item;
      if (filters != null) {
         // get throws IndexOutOfBoundsException for a position at or past the end. RecyclerView
         // only binds positions below getItemCount, so that does not happen here.
         item = filters.get(position);
      } else {
         item = null;
      }

      Fragment fragment = this.fragment;
      TextView title = holder.title;
      ImageView image = holder.image;
      Resources resources;
      Context context;
      // The first row is the "none" entry; the others show a glitch preview.
      if (position != 0) {
         // CENTER_CROP fills the view with the preview and trims the overflow. Row 0 instead uses
         // CENTER_INSIDE, so its whole icon fits.
         image.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // A null list gives a null bitmap, which leaves the preview empty.
         image.setImageBitmap(item != null ? item.bitmap : null);
         // The label comes from the position, not the item: row 1 is "Glitch1", row 2 "Glitch2".
         title.setText("Glitch" + position);
         // Both branches read the resources and theme in the same way, so the single colour call
         // after the branch can use either.
         resources = fragment.getResources();
         context = fragment.getContext();
         if (context != null) {
            // The theme stays null when the fragment has no context; getColor accepts a null
            // theme.
            theme = context.getTheme();
         }
      } else {
         image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         image.setImageResource(R.drawable.ic_none);
         title.setText(fragment.getString(R.string.none));
         resources = fragment.getResources();
         context = fragment.getContext();
         if (context != null) {
            theme = context.getTheme();
         }
      }

      // Every row, including row 0, gets the same background colour here.
      int color = resources.getColor(R.color.feature_text_color, theme);
      holder.layout.setBackgroundColor(color);
      // Kind 1 takes adapter, holder and item in that order. item is null when the list is null.
      EditingMenuClickListener listener = new EditingMenuClickListener(this, holder, item, 1);
      holder.itemView.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
      // so the row's layout params are resolved against it.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new GlitchFilterAdapter.FilterViewHolder(view);
   }

   /**
    * Holds the row's views so that each bind reuses them instead of searching the hierarchy again.
    */
   public static final class FilterViewHolder extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final LinearLayout layout;
      public final TextView title;

      public FilterViewHolder(View view) {
         super(view);
         // The image, title and layout ids all come from the
         // app's R.
         View imageView = view.findViewById(R.id.image);
         Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image)");
         // These casts throw ClassCastException if the layout gives these ids views of other
         // types.
         this.image = (ImageView) imageView;
         View layoutView = view.findViewById(R.id.layout);
         Intrinsics.checkNotNullExpressionValue(layoutView, "itemView.findViewById(R.id.layout)");
         this.layout = (LinearLayout) layoutView;
         View titleView = view.findViewById(R.id.title);
         Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.title)");
         this.title = (TextView) titleView;
      }
   }
}
