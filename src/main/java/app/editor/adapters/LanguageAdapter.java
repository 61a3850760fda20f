/*
 * Shows the language list with a radio button and an icon per row. A row's radio button is checked
 * when its name matches the name saved under App_Language_By_Name in App_Preferences, and en is
 * used when nothing is saved. The saved name is read once in the constructor, so the checks
 * reflect the value at the time the adapter was built. Each radio button gets a RowClickListener
 * of kind 2 that holds this adapter and the row's language.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.LanguageActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.models.OverlayItem;

public final class LanguageAdapter extends RecyclerView.Adapter {
   public final LanguageActivity activity;
   public final ArrayList<OverlayItem> languages;
   /**
    * Matched against names by exact string equality. With the default en, a row is checked only if
    * one of the languages is named exactly en.
    */
   public final String currentLanguage;

   public LanguageAdapter(LanguageActivity activity, ArrayList<OverlayItem> languages) {
      super();
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
      this.languages = languages;
      // String.valueOf turns a null result into the text null, so this field itself is never null.
      this.currentLanguage = String.valueOf(activity.getSharedPreferences("App_Preferences", 0).getString("App_Language_By_Name", "en"));
   }

   @Override
   public final int getItemCount() {
      return this.languages.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) viewHolder;
      Object item = this.languages.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
      OverlayItem language = (OverlayItem) item;
      String name = language.name;
      holder.name.setText(name);
      String languageName = language.name;
      // Intrinsics.areEqual accepts null on either side, so a language with no name just shows as
      // unchecked.
      boolean selected = Intrinsics.areEqual(this.currentLanguage, languageName);
      RadioButton radio = holder.radio;
      radio.setChecked(selected);
      // With a null drawable, the ImageView is left as it was.
      Number icon = language.drawable;
      if (icon != null) {
         int iconRes = icon.intValue();
         holder.image.setImageResource(iconRes);
      }

      // The listener goes on the radio button only; this method sets no listener on the rest of
      // the row.
      radio.setOnClickListener(new RowClickListener(this, language, 2));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "v");
      return new LanguageAdapter.LanguageViewHolder(view);
   }

   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      public final RadioButton radio;
      public final TextView name;
      public final ImageView image;

      public LanguageViewHolder(View view) {
         super(view);
         // Each of the three views is looked up once, when the holder is created, and the checks
         // fail at once if the row layout lacks one of them.
         View radioView = view.findViewById(R.id.radioBtn);
         Intrinsics.checkNotNullExpressionValue(radioView, "itemView.findViewById(R.id.radioBtn)");
         this.radio = (RadioButton) radioView;
         View nameView = view.findViewById(R.id.item_name);
         Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.item_name)");
         this.name = (TextView) nameView;
         View imageView = view.findViewById(R.id.image);
         Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image)");
         this.image = (ImageView) imageView;
      }
   }
}
