/*
 * Commits typed text as a new text layer when the keyboard's done action fires. The handler hides
 * the keyboard and swaps the back button icon. It then creates a TextOverlay holding the typed
 * text, or a placeholder string when the input is blank, adds it to the frame layout, and records
 * it as a LayerItem in the fragment's shared items list. Finally the input field is hidden and
 * cleared for the next entry.
 */
package app.photo.fragments;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telvinia.photo.editor.beauty.R;

import app.models.LayerItem;
import app.ui.overlays.TextOverlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final TextFragment fragment;

	public EditorActionHandler(TextFragment textFragment) {
		this.fragment = textFragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		TextFragment textFragment = this.fragment;
		Intrinsics.checkNotNullParameter(textFragment, "this$0");
		boolean hasText = true;
		// 6 is EditorInfo.IME_ACTION_DONE; any other action returns false so the text view applies
		// its default handling.
		if (actionId != 6) {
			return false;
		}
		textFragment.hideKeyboard();
		textFragment.getViewBinding().header.backButton.setImageResource(R.drawable.ic_remove);
		TextOverlay textOverlay = new TextOverlay(textFragment.getContext());
		Editable text = textFragment.getViewBinding().textInput.getText();
		Intrinsics.checkNotNullExpressionValue(text, "viewBinding.textInput.text");
		// Whitespace counts as empty, so an input of two spaces trims to length 0 and the overlay
		// shows the type_something string.
		if (StringsKt.trim(text).length() <= 0) {
			hasText = false;
		}
		textOverlay.setText(hasText ? textFragment.getViewBinding().textInput.getText().toString() : textFragment.getString(R.string.type_something));
		textFragment.getViewBinding().frameLayout.addView(textOverlay);
		LayerItem layerItem = new LayerItem();
		layerItem.overlay = textOverlay;
		// The overlay shares the fragment's items list. layerCount goes up by one for every
		// layer added.
		textOverlay.layers = textFragment.items;
		textFragment.layerCount++;
		textFragment.items.add(layerItem);
		// 8 is View.GONE, which removes the input from layout until it is shown again.
		textFragment.getViewBinding().textInput.setVisibility(8);
		textFragment.getViewBinding().textInput.setText((CharSequence) null);
		// Returning true consumes the done action.
		return true;
	}
}
