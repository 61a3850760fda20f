/*
 * Fills the option rows of the removal screen. onCreateViewHolder inflates
 * editing_feature_list_row into a FeatureViewHolder. onBindViewHolder sets the title, a click
 * listener carrying the item, and the colours and icon, which it picks by comparing the row with
 * selectedPosition. The icon is chosen by the item's key and set as the view background, with the
 * foreground drawable cleared. selectedPosition is a public field read only during binding, so any
 * code that changes it must also rebind the affected rows for the highlight to move.
 */
package app.editor.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.photo.fragments.RemovalFragment;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.models.EditingItem;

/**
 * Lists EditingItem titles with an icon; the row at selectedPosition uses the highlighted colour
 * and white icons.
 */
public final class RemovalModeAdapter extends RecyclerView.Adapter {

    /**
     * The fragment supplies the resources and the activity theme used to resolve text colours.
     */
    public final RemovalFragment fragment;

    /**
     * Must not be null, because getItemCount calls size on it directly, outside the try block in
     * onBindViewHolder.
     */
    public final ArrayList<EditingItem> items;

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public RemovalModeAdapter(RemovalFragment fragment, ArrayList<EditingItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Fragment fragment;
        // This cast holds because onCreateViewHolder only creates FeatureViewHolder instances.
        FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
        TextView text = holder.name;
        // Any failure while binding, such as an out-of-range index or a null item, is caught and
        // passed to createFailure, so the row may be left partly bound.
        try {
            EditingItem item = (EditingItem) this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
            text.setText(item.title);
            // A new listener is set on every bind so recycled rows act on their current item.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item, 2));
            // For example, with selectedPosition 0, row 0 with key plain gets text_color and
            // ic_plain_white. Row 1 with key image gets feature_text_color and ic_image.
            if (this.selectedPosition == position) {
                fragment = this.fragment;
                AppCompatImageView imageView = holder.image;
                Resources resources = fragment.getResources();
                // getActivity() is null once the fragment is detached; the colour is then resolved
                // without a theme.
                Context activity = fragment.getActivity();
                text.setTextColor(resources.getColor(R.color.text_color, activity != null ? activity.getTheme() : null));
                // Clears the foreground image so only the background resource shows the icon.
                imageView.setImageDrawable(null);
                // The icon is matched on key, not title, so changing the shown title leaves the
                // icon choice as it is.
                String type = item.key;
                // Types other than "plain" and "image" set no background, so a recycled row keeps
                // the icon it had before.
                if (Intrinsics.areEqual(type, "plain")) {
                    imageView.setBackgroundResource(R.drawable.ic_plain_white);
                } else if (Intrinsics.areEqual(type, "image")) {
                    imageView.setBackgroundResource(R.drawable.ic_image_white);
                }
            } else {
                fragment = this.fragment;
                AppCompatImageView imageView2 = holder.image;
                Resources resources2 = fragment.getResources();
                Context activity2 = fragment.getActivity();
                text.setTextColor(resources2.getColor(R.color.feature_text_color, activity2 != null ? activity2.getTheme() : null));
                imageView2.setImageDrawable(null);
                String type2 = item.key;
                if (Intrinsics.areEqual(type2, "plain")) {
                    imageView2.setBackgroundResource(R.drawable.ic_plain);
                } else if (Intrinsics.areEqual(type2, "image")) {
                    imageView2.setBackgroundResource(R.drawable.ic_image);
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.editing_feature_list_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new FeatureViewHolder(v);
    }

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {

        /**
         * Declared as CustomImageView but assigned to an AppCompatImageView during binding, so
         * CustomImageView must extend AppCompatImageView.
         */
        public final CustomImageView image;

        public final TextView name;

        public FeatureViewHolder(View view) {
            super(view);
            // The layout must contain item_image as a CustomImageView and item_name as a TextView.
            View imageView = view.findViewById(R.id.item_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.item_image)");
            this.image = (CustomImageView) imageView;
            View nameView = view.findViewById(R.id.item_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.item_name)");
            this.name = (TextView) nameView;
        }
    }
}
