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

import app.gesture.ProgressListener;

/**
 * The neon lines of the neon screen, each shown by its back layer; a tap tells the listener the position.
 */
public final class NeonAdapter extends RecyclerView.Adapter<NeonAdapter.ThumbViewHolder> {
    public final Context context;
    public final ArrayList<String> names = new ArrayList<>();
    public ProgressListener listener;

    public NeonAdapter(Context context) {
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
        try (InputStream stream = this.context.getAssets().open("neon/" + this.names.get(position) + "_back.webp")) {
            thumbnail = Drawable.createFromStream(stream, null);
        } catch (IOException ignored) {
            // A missing asset leaves the row without a thumbnail.
        }
        holder.image.setImageDrawable(thumbnail);
        holder.itemView.setOnClickListener(view -> {
            int clicked = holder.getBindingAdapterPosition();
            if (this.listener != null && clicked != RecyclerView.NO_POSITION) {
                this.listener.onProgressChanged(clicked);
            }
        });
    }

    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView image;

        public ThumbViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.item_image);
        }
    }
}
