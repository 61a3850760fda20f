/*
 * Lists font entries and shows each row's name in its own typeface, loaded from the assets folder
 * fonts using the item's key. Each row gets a FontClickListener of kind 0 holding this adapter and
 * the row's holder. A click then applies the typeface shown in that row to the fragment's most
 * recent text layer.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.EditingItem;
import app.photo.fragments.TextFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends RecyclerView.Adapter {
   public final TextFragment controller;
   /**
    * Must not be null, since the constructor checks it. The list is read directly on every count
    * and bind.
    */
   public final ArrayList<EditingItem> items;

   public FontAdapter(TextFragment controller, ArrayList<EditingItem> arrayList) {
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
      FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) viewHolder;
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
      EditingItem model = (EditingItem) item;
      Context activity = this.controller.getActivity();
      // The asset path is fonts/ followed by the key, so a key of a.ttf loads fonts/a.ttf.
      Typeface typeface = Typeface.createFromAsset(activity != null ? activity.getAssets() : null, "fonts/" + model.key);
      TextView name = holder.name;
      name.setTypeface(typeface);
      name.setText(model.title);
      // The click handler reads the typeface back from the holder's TextView, so it applies
      // exactly the font set on this row during binding.
      FontClickListener listener = new FontClickListener(0, this, holder);
      holder.itemView.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fonts_list_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new FontAdapter.FontViewHolder(view);
   }

   public static final class FontViewHolder extends RecyclerView.ViewHolder {
      /**
       * Cached from item_name once, when the holder is created, so that binding does not have to
       * look it up again.
       */
      public final TextView name;

      public FontViewHolder(View view) {
         super(view);
         View found = view.findViewById(R.id.item_name);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.item_name)");
         this.name = (TextView) found;
      }
   }
}
