/*
 * Binds each EditingItem to a filter_list_row with the crop icon and a label looked up from its
 * key. selectedPosition starts at -1, so no row is highlighted at first. The ItemClickListener
 * attached on every bind receives the adapter, the holder and the item and changes that selection.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.models.EditingItem;
import app.photo.fragments.CustomCropFragment;

/**
 * The crop screen's ratio presets: one row per preset key with its ratio; a tap is handled by
 * ItemClickListener kind 0, which marks the row and applies the ratio.
 */
public final class CropFeatureAdapter extends RecyclerView.Adapter<CropFeatureAdapter.ImageHolder> {
    public final CustomCropFragment host;
    public final ArrayList<EditingItem> items;
    /**
     * Any value outside 0 to items.size() - 1 highlights nothing, just like -1.
     */
    public int selectedPosition = -1;

    public CropFeatureAdapter(CustomCropFragment host, ArrayList<EditingItem> items) {
        this.host = host;
        this.items = items;
    }

    /** The label under each preset key. */
    private static String label(String key) {
        switch (key) {
            case "custom_crop": return "Custom";
            case "ig_11": return "Insta 1:1";
            case "ig_45": return "Insta 4:5";
            case "ig_story": return "Story 9:16";
            case "movie": return "Movie 16:9";
            case "fb_post": return "FB 4:3";
            case "fb_cover": return "Cover 2:1";
            case "pinterest": return "Pin 9:16";
            case "youtube": return "YouTube";
            case "twitter_post": return "Tweet 3:1";
            case "twitter_header": return "Header";
            default: return key;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_row, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        EditingItem item = items.get(position);
        holder.image.setImageResource(R.drawable.tools1_ic_crop);
        holder.title.setText(label(item.key));
        // Uses the same two backgrounds and colours as the Adjust and Filters lists, since all
        // three inflate filter_list_row.
        holder.layout.setBackgroundResource(position == selectedPosition ? R.drawable.background_select : R.drawable.background_item);
        holder.title.setTextColor(position == selectedPosition ? 0xFFFFFFFF : 0xFF212121);
        // A new listener on each bind holds the item now shown in this holder, not one from an
        // earlier bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item, 0));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final LinearLayout layout;
        public final TextView title;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.layout);
            title = view.findViewById(R.id.title);
        }
    }
}
