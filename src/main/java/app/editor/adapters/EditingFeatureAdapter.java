/*
 * Binds the editor's tools to editing_feature_list_row rows, choosing each icon from the item's
 * key and the text colour from selectedPosition, which starts at -1. Each bind attaches a new
 * EditingMenuClickListener with kind 0, the holder, this adapter and the item. refresh lets
 * callers redraw all rows, for example after they set selectedPosition from outside.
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
import com.telvinia.photo.fragments.EditingMainFragment;

import java.util.ArrayList;

import app.models.EditingItem;

/**
 * The editor's tool strip: an icon and a title per tool. The tapped tool is highlighted and opened
 * through EditingMenuClickListener.
 */
public final class EditingFeatureAdapter extends RecyclerView.Adapter<EditingFeatureAdapter.ImageTextHolder> {
    public final EditingMainFragment host;
    public final ArrayList<EditingItem> items;
    public int selectedPosition = -1;

    public EditingFeatureAdapter(EditingMainFragment host, ArrayList<EditingItem> items) {
        this.host = host;
        this.items = items;
    }

    /**
     * Rebinds every row, so icons, titles and text colours are recomputed from items and
     * selectedPosition.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Any key without its own case gets ic_text; "crop" maps to ic_crop1, while an unknown key
     * such as "frame" would also show ic_text.
     */
    private static int iconFor(String key) {
        switch (key) {
            case "filter": return R.drawable.ic_filter;
            case "adjust": return R.drawable.ic_adjust;
            case "beauty": return R.drawable.ic_beauty;
            case "body": return R.drawable.ic_body;
            case "drip": return R.drawable.ic_drip;
            case "blur": return R.drawable.ic_blur;
            case "neon": return R.drawable.ic_neon;
            case "glitch": return R.drawable.ic_glitch;
            case "crop": return R.drawable.ic_crop1;
            case "removal": return R.drawable.ic_removal;
            case "effect": return R.drawable.ic_effect;
            case "sticker": return R.drawable.ic_sticker;
            case "accessories": return R.drawable.ic_accessories;
            case "fit": return R.drawable.ic_fit;
            default: return R.drawable.ic_text;
        }
    }

    @Override
    public final void onBindViewHolder(ImageTextHolder holder, int position) {
        EditingItem item = items.get(position);
        holder.name.setText(item.title);
        holder.image.setImageResource(iconFor(item.key));
        // getContext is null once the fragment is detached; in that case a null theme is passed
        // instead of dereferencing it.
        Context context = host.getContext();
        // The selected row uses text_color and every other row uses feature_text_color; both are
        // resolved against the fragment's theme.
        int color = selectedPosition == position ? R.color.text_color : R.color.feature_text_color;
        holder.name.setTextColor(host.getResources().getColor(color, context != null ? context.getTheme() : null));
        // A fresh listener on each bind carries the item now shown in this holder, not one from an
        // earlier bind.
        holder.itemView.setOnClickListener(new EditingMenuClickListener(holder, this, item, 0));
    }

    @Override
    public final ImageTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.editing_feature_list_row, parent, false);
        return new ImageTextHolder(view);
    }

    public static final class ImageTextHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;
        public final TextView name;

        public ImageTextHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
        }
    }
}
