/*
 * One click handler serves two lists, chosen by variant, with three untyped slots whose meaning
 * depends on it. With variant 0 the slots hold a gallery holder, its album item and the gallery
 * adapter, and a click starts a background job for that image. With any other variant they hold
 * the text-feature adapter, its holder and the editing item. A click then first moves the
 * adapter's highlight to that row and then acts on the item's key: it opens a color picker dialog,
 * toggles the font list or the text box, or posts a keyboard step to the UI thread.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.EditorStepRunnable;
import androidx.fragment.app.FragmentManager;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.CreationActivity;

import app.actions.CreationMoveForwardJob;
import app.photo.fragments.ColorPickLambda;
import app.photo.fragments.TextFragment;
import app.ui.overlays.AlbumItem;
import app.models.EditingItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FeatureClickListener implements View.OnClickListener {
    // 0: gallery item click, any other value: text feature click.
    public final int variant;
    /**
     * Typed only as Object and not checked here. The caller must pass values in the order the
     * chosen branch casts them, or the click throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public FeatureClickListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean visible = true;
        switch (variant) {
            case 0:
                GalleryAdapter.GalleryViewHolder galleryViewHolder = (GalleryAdapter.GalleryViewHolder) first;
                AlbumItem albumItem = (AlbumItem) second;
                GalleryAdapter galleryAdapter = (GalleryAdapter) third;
                View itemView = galleryViewHolder.itemView;
                // The row is enabled again as soon as launch returns. Launch does not wait for the
                // job, so the row can be tapped again while the job is still running.
                itemView.setEnabled(false);
                String imageUri = albumItem.imageUri;
                // With a null URI no job is launched and the click only toggles the row's enabled
                // state.
                if (imageUri != null) {
                    CreationActivity creationActivity = galleryAdapter.activity;
                    // The job runs on the IO dispatcher in a new standalone scope that is not
                    // bound to the activity's lifecycle. With DEFAULT start it is scheduled at
                    // once.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreationMoveForwardJob(creationActivity, imageUri, null));
                }
                itemView.setEnabled(true);
                return;
            default:
                TextFeatureAdapter textFeatureAdapter = (TextFeatureAdapter) first;
                TextFeatureAdapter.TextFeatureViewHolder textFeatureViewHolder = (TextFeatureAdapter.TextFeatureViewHolder) second;
                EditingItem editingItem = (EditingItem) third;
                // The clicked holder's adapter position becomes the highlighted row, then every row is
                // rebound.
                textFeatureAdapter.selectedPosition = textFeatureViewHolder.getBindingAdapterPosition();
                textFeatureAdapter.notifyDataSetChanged();
                String kind = editingItem.key;
                // Each case label is paired with an equals test, so a matching hash alone never
                // acts. Keys that match neither case fall through to the inner switch. Any other
                // key leaves only the highlight change.
                switch (kind.hashCode()) {
                    case 94842723:
                        if (kind.equals("color")) {
                            // The keyboard, the font list and the text box are all closed before
                            // the dialog opens, so none of them stays open under it.
                            textFeatureAdapter.fragment.hideKeyboard();
                            textFeatureAdapter.fragment.getViewBinding().fontLayout.recyclerView.setVisibility(8);
                            textFeatureAdapter.fragment.getViewBinding().editLayout.editTextContainer.setVisibility(8);
                            Context context = textFeatureAdapter.fragment.getContext();
                            // getContext is null when the fragment is detached; in that case no
                            // dialog is built.
                            if (context != null) {
                                String title = context.getString(R.string.material_dialog_title);
                                String positiveText = context.getString(R.string.material_dialog_positive_button);
                                String negativeText = context.getString(R.string.material_dialog_negative_button);
                                pickers.ColorSwatch colorSwatch = pickers.ColorSwatch._300;
                                pickers.ColorShape colorShape = pickers.ColorShape.SQAURE;
                                ColorPickLambda colorPickLambda = new ColorPickLambda(textFeatureAdapter.fragment);
                                FragmentManager childFragmentManager = textFeatureAdapter.fragment.getChildFragmentManager();
                                Bundle bundle = new Bundle();
                                // The bundle passes the dialog settings under fixed extra keys. A
                                // null default color and a null color list are put in explicitly,
                                // together with the 300 swatch, the square shape and a false
                                // tick-per-card flag.
                                bundle.putString("extra.title", "Pick Color");
                                bundle.putString("extra.positive_Button", positiveText);
                                bundle.putString("extra.negative_button", negativeText);
                                bundle.putString("extra.default_color", null);
                                bundle.putParcelable("extra.color_swatch", colorSwatch);
                                bundle.putParcelable("extra.color_shape", colorShape);
                                bundle.putBoolean("extra.is_tick_color_per_card", false);
                                bundle.putStringArrayList("extra.colors", null);
                                pickers.MaterialColorPickerDialog colorPickerDialog = new pickers.MaterialColorPickerDialog();
                                // The chosen color reaches ColorPickLambda, which holds the text
                                // fragment, through FunctionCallbackAdapter.
                                colorPickerDialog.setColorListener(new app.photo.listeners.FunctionCallbackAdapter(colorPickLambda));
                                colorPickerDialog.setArguments(bundle);
                                // The dialog is shown through the child fragment manager, so it
                                // belongs to the text fragment and not to the activity. It uses an
                                // empty tag.
                                colorPickerDialog.show(childFragmentManager, "");
                                return;
                            }
                            return;
                        }
                        return;
                    case 503739367:
                        if (kind.equals("keyboard")) {
                            Activity activity = textFeatureAdapter.fragment.getActivity();
                            // When the fragment is detached getActivity is null and nothing is
                            // posted.
                            if (activity != null) {
                                // Runs the editor step, built from the fragment and a fixed step
                                // value, on the main thread.
                                activity.runOnUiThread(new EditorStepRunnable(textFeatureAdapter.fragment, 26));
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        switch (kind.hashCode()) {
                            case 3108362:
                                if (kind.equals("edit")) {
                                    TextFragment textFragment = textFeatureAdapter.fragment;
                                    // The font list is hidden first, so at most one of the two
                                    // panels is open.
                                    textFragment.getViewBinding().fontLayout.recyclerView.setVisibility(8);
                                    // The flag starts true and is cleared when the container is
                                    // not VISIBLE (0). So a shown box is hidden, and an INVISIBLE
                                    // (4) or GONE (8) box is shown.
                                    if (textFragment.getViewBinding().editLayout.editTextContainer.getVisibility() != 0) {
                                        visible = false;
                                    }
                                    if (visible) {
                                        textFragment.getViewBinding().editLayout.editTextContainer.setVisibility(8);
                                    } else {
                                        textFragment.getViewBinding().editLayout.editTextContainer.setVisibility(0);
                                    }
                                    textFragment.hideKeyboard();
                                    return;
                                }
                                return;
                            case 3148879:
                                if (kind.equals("font")) {
                                    TextFragment textFragment2 = textFeatureAdapter.fragment;
                                    // Same toggle applied to the font list. The text box is always
                                    // closed afterwards, so the two panels never show together.
                                    if (textFragment2.getViewBinding().fontLayout.recyclerView.getVisibility() != 0) {
                                        visible = false;
                                    }
                                    if (visible) {
                                        textFragment2.getViewBinding().fontLayout.recyclerView.setVisibility(8);
                                    } else {
                                        textFragment2.getViewBinding().fontLayout.recyclerView.setVisibility(0);
                                    }
                                    textFragment2.getViewBinding().editLayout.editTextContainer.setVisibility(8);
                                    textFragment2.hideKeyboard();
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                }
        }
    }
}
