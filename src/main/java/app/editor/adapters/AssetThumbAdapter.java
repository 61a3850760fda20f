/*
 * Base adapter for thumbnail strips read from the app's assets. Subclasses fill names, map each
 * name to an asset path and react to taps. This class inflates tools2_thumb_row, decodes the asset
 * into a Drawable on every bind and forwards the tap position. Decoding happens on each bind, with
 * no cache between binds.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The thumbnails of a list of asset names, each read from the path its subclass gives; a tap goes to the
 * subclass with the position.
 */
public abstract class AssetThumbAdapter extends RecyclerView.Adapter<AssetThumbAdapter.ThumbViewHolder> {
    public final Context context;
    /**
     * Starts empty; rows appear only once names are added and the adapter is notified.
     */
    public final ArrayList<String> names = new ArrayList<>();

    protected AssetThumbAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.names.size();
    }

    @Override
    public final ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tools2_thumb_row, parent, false);
        return new ThumbViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ThumbViewHolder holder, int position) {
        Drawable thumbnail = null;
        // try-with-resources closes the stream even when decoding fails. For example,
        // BackgroundAdapter turns the name "x" into drip/background/x.webp here.
        try (InputStream stream = this.context.getAssets().open(assetPath(this.names.get(position)))) {
            // createFromStream returns null for bytes it cannot decode, which also leaves the row
            // blank.
            thumbnail = Drawable.createFromStream(stream, null);
        } catch (IOException ignored) {
            // A missing asset leaves the row without a thumbnail.
        }
        // Setting the drawable even when it is null clears any thumbnail left over from the
        // holder's previous row.
        holder.image.setImageDrawable(thumbnail);
        holder.itemView.setOnClickListener(view -> {
            int clicked = holder.getBindingAdapterPosition();
            // NO_POSITION means the row was removed or the data changed before the tap was
            // handled, so the tap is dropped instead of passing -1 on.
            if (clicked != RecyclerView.NO_POSITION) {
                tapped(clicked);
            }
        });
    }

    /** The asset file that shows the named item. */
    protected abstract String assetPath(String name);

    /** Hands the tapped position on to the listener. */
    protected abstract void tapped(int position);

    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;

        public ThumbViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.item_image);
        }
    }
}
