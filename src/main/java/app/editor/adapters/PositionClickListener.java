/*
 * A click handler bound to one ColorAdapter row position. A tap on a new position stores it,
 * reports it through onPositionSelected and rebinds all rows.
 */
package app.editor.adapters;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public PositionClickListener(ColorAdapter colorAdapter, int position) {
        this.adapter = colorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        // Tapping the row that is already selected does nothing, so the callback does not repeat
        // and the list is not rebound.
        if (colorAdapter.selectedPosition != this.position) {
            colorAdapter.selectedPosition = this.position;
            colorAdapter.onPositionSelected(this.position);
            colorAdapter.notifyDataSetChanged();
        }
    }
}
