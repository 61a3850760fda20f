/*
 * Lists the text tools (font, edit, color, keyboard), each with a title and an icon, and
 * highlights one of them. FeatureClickListener with variant 1 sets selectedPosition on a click and
 * calls notifyDataSetChanged. Binding then repaints each row: the selected one gets the highlight
 * text color and a white icon, and the others get the normal color and icon.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.EditingItem;
import app.photo.fragments.TextFragment;

public final class TextFeatureAdapter extends RecyclerView.Adapter {
    public final TextFragment fragment;
    public final ArrayList<EditingItem> items;
    /**
     * Starts at -1, so nothing is highlighted at first. It is set from the holder's
     * getBindingAdapterPosition, which gives -1 (NO_POSITION) when the holder is not bound. In
     * that case no row is highlighted.
     */
    public int selectedPosition;

    public TextFeatureAdapter(TextFragment textFragment, ArrayList<EditingItem> arrayList) {
        this.fragment = textFragment;
        this.items = arrayList;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextFeatureViewHolder viewHolder = (TextFeatureViewHolder) holder;
        Object item = this.items.get(position);
        viewHolder.name.setText(((EditingItem) item).title);
        // Any variant other than 0 selects the text branch, which expects the adapter, the holder
        // and the item in this order.
        viewHolder.itemView.setOnClickListener(new FeatureClickListener(this, viewHolder, (EditingItem) item, 1));
        if (this.selectedPosition == position) {
            Context activity = this.fragment.getActivity();
            // The activity is null when the fragment is detached, and then a null theme is passed
            // to getColor.
            viewHolder.name.setTextColor(this.fragment.getResources().getColor(R.color.text_color, activity != null ? activity.getTheme() : null));
            // Only the foreground image is cleared. Each of the four known keys sets the
            // background resource, which replaces the one left by an earlier bind.
            viewHolder.image.setImageDrawable(null);
            // Keys are matched with equals in order. For example, "color" on the selected row gets
            // ic_color_white.
            if (((EditingItem) item).key.equals("font")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_font_white1);
                return;
            } else if (((EditingItem) item).key.equals("edit")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_edit_white);
                return;
            } else if (((EditingItem) item).key.equals("color")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_color_white);
                return;
            } else if (((EditingItem) item).key.equals("keyboard")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_keyborad_white);
                return;
            } else {
                return;
            }
        } else {
            Context activity = this.fragment.getActivity();
            viewHolder.name.setTextColor(this.fragment.getResources().getColor(R.color.feature_text_color, activity != null ? activity.getTheme() : null));
            viewHolder.image.setImageDrawable(null);
            // Uses the same mapping as the selected branch, with the normal drawables. A new key
            // must be added to both chains.
            if (((EditingItem) item).key.equals("font")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_font1);
                return;
            } else if (((EditingItem) item).key.equals("edit")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_edit);
                return;
            } else if (((EditingItem) item).key.equals("color")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_color);
                return;
            } else if (((EditingItem) item).key.equals("keyboard")) {
                viewHolder.image.setBackgroundResource(R.drawable.ic_keyborad);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_feature_list_row, parent, false);
        return new TextFeatureViewHolder(inflate);
    }

    public static final class TextFeatureViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;
        public final TextView name;

        /**
         * Looks up the image and the name once when the holder is created, so binding does not
         * search the view tree.
         */
        public TextFeatureViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.item_image);
            this.image = (CustomImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.item_name);
            this.name = (TextView) findViewById2;
        }
    }
}
