/*
 * Applies a text style to the most recently added text layer of a TextFragment. Mode 0 sets that
 * overlay to all caps, and any other mode aligns it right. An empty layer list or a layer with no
 * overlay leaves everything unchanged.
 */
package app.photo.fragments;

import android.view.View;

import app.models.LayerItem;
import app.ui.overlays.TextOverlay;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
	/**
	 * Chosen at construction and fixed; only 0 is matched, so every other value acts the same.
	 */
	public final int mode;
	public final TextFragment owner;

	public SwitchClickListener(TextFragment textFragment, int mode) {
		this.mode = mode;
		this.owner = textFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				TextFragment textFragment = owner;
				Intrinsics.checkNotNullParameter(textFragment, "this$0");
				// items is appended to as layers are added, so the last entry is the newest layer,
				// e.g. the second of two layers.
				if (textFragment.items.size() > 0) {
					ArrayList arrayList = textFragment.items;
					TextOverlay textOverlay = ((LayerItem) arrayList.get(arrayList.size() - 1)).overlay;
					if (textOverlay != null) {
						textOverlay.setTextAllCap(true);
						return;
					}
					return;
				}
				return;
			default:
				TextFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The same last-layer lookup as mode 0, but the overlay's alignment is set instead
				// of its case.
				if (fragment.items.size() > 0) {
					ArrayList layers = fragment.items;
					TextOverlay overlay = ((LayerItem) layers.get(layers.size() - 1)).overlay;
					if (overlay != null) {
						overlay.setAlignment("RIGHT");
						return;
					}
					return;
				}
				return;
		}
	}
}
