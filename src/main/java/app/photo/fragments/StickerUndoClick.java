/*
 * Click listener for a TextFragment with two actions, picked by actionId. Id 0 is an undo: it
 * takes the last entry in the fragment's items, removes it and clears its overlay views, and when
 * the list is already empty it pops the fragment instead. Any other id turns off all-caps on the
 * newest text overlay, and does nothing on an empty list.
 */
package app.photo.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.telvinia.photo.editor.beauty.R;

import java.util.ArrayList;

import app.ui.overlays.TextOverlay;
import kotlin.jvm.internal.Intrinsics;
import app.models.LayerItem;

public final class StickerUndoClick implements View.OnClickListener {
    public final int actionId;
    public final TextFragment textFragment;

	public StickerUndoClick(TextFragment textFragment, int actionId) {
        this.actionId = actionId;
        this.textFragment = textFragment;
    }

	private static final void undoLastLayer(TextFragment textFragment, View view) {
		Intrinsics.checkNotNullParameter(textFragment, "this$0");
		ArrayList arrayList = textFragment.items;
		if (arrayList.size() > 0) {
			Object obj = arrayList.get(arrayList.size() - 1);
			Intrinsics.checkNotNullExpressionValue(obj, "stickerArrayList[stickerArrayList.size - 1]");
			LayerItem layerItem = (LayerItem) obj;
			// remove(Object) drops the first entry equal to this item; if an equal item sits
			// earlier in the list, that one is removed while the overlay of the last one is
			// cleared.
			arrayList.remove(layerItem);
			ViewGroup layerView = layerItem.overlay;
			if (layerView != null) {
				layerView.removeAllViews();
			}
			// When this removal empties the list the back icon changes, and the next click pops
			// the screen. Example: with two items, two clicks clear them and a third leaves the
			// fragment.
			if (arrayList.size() == 0) {
				textFragment.getViewBinding().header.backButton.setImageResource(R.drawable.ic_dialog_back_btn);
				return;
			}
			return;
		}
		FragmentManager parentFragmentManager = textFragment.getParentFragmentManager();
		Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this.parentFragmentManager");
		parentFragmentManager.popBackStack();
	}

	private static final void disableAllCaps(TextFragment textFragment, View view) {
		Intrinsics.checkNotNullParameter(textFragment, "this$0");
		ArrayList arrayList = textFragment.items;
		if (arrayList.size() > 0) {
			// Only the newest item is changed; a null overlay is skipped.
			TextOverlay textOverlay = ((LayerItem) arrayList.get(arrayList.size() - 1)).overlay;
			if (textOverlay != null) {
				textOverlay.setTextAllCap(false);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		switch (this.actionId) {
			case 0:
				undoLastLayer(this.textFragment, view);
				return;
			default:
				disableAllCaps(this.textFragment, view);
				return;
		}
	}
}
