/*
 * Lists splash bitmaps in a RecyclerView and reports which one the user taps. Each SplashItem
 * pairs a preview bitmap with its MaskedBitmapSticker, and each row shows the bitmap. A click
 * stores the row index in selectedPosition and passes that item's sticker to the
 * SplashSelectionListener. It then redraws every row, so only the row at selectedPosition gets the
 * selected background. Because selectedPosition starts at 0, the first row is highlighted before
 * any click.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.photo.fragments.SquareFragment;
import kotlin.jvm.internal.Intrinsics;
import app.sticker.MaskedBitmapSticker;

public final class SplashAdapter extends RecyclerView.Adapter {

    /**
     * Set from the SquareFragment passed to the constructor, which therefore has to implement
     * SplashSelectionListener for the assignment to compile.
     */
    public final SplashSelectionListener listener;

    public final ArrayList<SplashItem> splashList;

    /**
     * Index of the highlighted row; onClick keeps it within 0..size-1 of splashList, and
     * onBindViewHolder compares it with each bound position.
     */
    public int selectedPosition;

    public static final class SplashItem {

        public final Bitmap bitmap;

        public final MaskedBitmapSticker sticker;

        public SplashItem(MaskedBitmapSticker maskedBitmapSticker, Bitmap bitmap) {
            this.bitmap = bitmap;
            this.sticker = maskedBitmapSticker;
        }
    }

    public interface SplashSelectionListener {
        void onSplashSelected(MaskedBitmapSticker sticker);
    }

    /**
     * Inner, not static, so onClick can write the outer adapter's selectedPosition and reach its
     * listener and list.
     */
    public final class SplashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final CustomImageView image;

        public final RelativeLayout container;

        public SplashViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.round_image_view_splash_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.r\u2026d_image_view_splash_item)");
            this.image = (CustomImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.relativeLayoutImage);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.relativeLayoutImage)");
            this.container = (RelativeLayout) findViewById2;
            // The whole row, not only the image, takes the click.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            SplashAdapter splashAdapter = SplashAdapter.this;
            // The value from getBindingAdapterPosition() is clamped into 0..size-1. For example, -1 becomes 0, and 5 in a
            // 3-item list becomes 2.
            splashAdapter.selectedPosition = getBindingAdapterPosition();
            if (splashAdapter.selectedPosition < 0) {
                splashAdapter.selectedPosition = 0;
            }
            int position = splashAdapter.selectedPosition;
            ArrayList<SplashItem> splashList = splashAdapter.splashList;
            if (position >= splashList.size()) {
                splashAdapter.selectedPosition = splashList.size() - 1;
            }
            SplashSelectionListener splashSelectionListener = splashAdapter.listener;
            // Indexing with the clamped value keeps get from throwing when the holder reports
            // NO_POSITION (-1) or a stale index.
            SplashItem splashItem = (SplashItem) splashList.get(splashAdapter.selectedPosition);
            Intrinsics.checkNotNull(splashItem);
            splashSelectionListener.onSplashSelected(splashItem.sticker);
            // Rebinding every row is what moves the highlight: the old row falls back to
            // background_item and the new one gets background_select.
            splashAdapter.notifyDataSetChanged();
        }
    }

    public SplashAdapter(Context context, SquareFragment squareFragment, ArrayList splashList) {
        Intrinsics.checkNotNullParameter(splashList, "splashList");
        this.listener = squareFragment;
        this.splashList = splashList;
    }

    @Override
    public final int getItemCount() {
        return this.splashList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SplashViewHolder holder = (SplashViewHolder) viewHolder;
        SplashItem splashItem = (SplashItem) this.splashList.get(position);
        // A null entry in the list leaves the image empty instead of failing.
        holder.image.setImageBitmap(splashItem != null ? splashItem.bitmap : null);
        holder.container.setBackgroundResource(this.selectedPosition == position ? R.drawable.background_select : R.drawable.background_item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_splash, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(viewGroup.context)\n\u2026splash, viewGroup, false)");
        return new SplashViewHolder(inflate);
    }
}
