// Stand-in for the Material colour picker library's picker dialog (not served by any registry): a
// plain dialog with a grid of colour swatches (the "extra.colors" list, else the swatch's colours);
// a tap selects a swatch, the positive button tells the listener the selected colour and closes.
package pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a plain AlertDialog whose grid of swatches comes from the fragment's arguments. The
 * library's picker marks the chosen colour with a tick, but this one draws a border around the
 * selected swatch, black on light colours and white on dark ones.
 */
public class MaterialColorPickerDialog extends DialogFragment {
    private static final int COLUMNS = 5;

    private ColorPickListener colorListener;
    private final List<View> swatches = new ArrayList<>();
    private String selectedColor;

    public void setColorListener(ColorPickListener colorListener) {
        this.colorListener = colorListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ColorSwatch swatch = args.getParcelable("extra.color_swatch");
        ColorShape shape = args.getParcelable("extra.color_shape");
        List<String> colors = args.getStringArrayList("extra.colors");
        if (colors == null) {
            colors = Arrays.asList((swatch != null ? swatch : ColorSwatch._300).colors);
        }
        selectedColor = args.getString("extra.default_color");
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density);
        int margin = Math.round(6 * density);
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(COLUMNS);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (String color : colors) {
            View view = new View(requireContext());
            view.setTag(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor(color));
            view.setBackground(drawable);
            view.setOnClickListener(v -> select((String) v.getTag()));
            swatches.add(view);
            grid.addView(view);
        }
        select(selectedColor);
        String title = args.getString("extra.title");
        String positive = args.getString("extra.positive_Button");
        String negative = args.getString("extra.negative_button");
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(grid)
                .setPositiveButton(positive != null ? positive : "OK", (dialog, which) -> {
                    if (selectedColor != null && colorListener != null) {
                        int color = Color.parseColor(selectedColor);
                        colorListener.onColorPicked(color, String.format("#%06X", color & 0xFFFFFF));
                    }
                })
                .setNegativeButton(negative != null ? negative : "Cancel", null)
                .create();
    }

    /** Marks the swatch of the given colour with a contrasting border. */
    private void select(String color) {
        selectedColor = color;
        float density = getResources().getDisplayMetrics().density;
        for (View view : swatches) {
            GradientDrawable drawable = (GradientDrawable) view.getBackground();
            int value = Color.parseColor((String) view.getTag());
            boolean light = Color.red(value) * 299 + Color.green(value) * 587 + Color.blue(value) * 114 > 150000;
            drawable.setStroke(view.getTag().equals(color) ? Math.round(4 * density) : 0, light ? Color.BLACK : Color.WHITE);
        }
    }
}
