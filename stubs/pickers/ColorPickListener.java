// Stand-in for the Material colour picker library's colour listener (the picker is not served by
// any registry): told of the colour picked, as an int and as "#RRGGBB".
package pickers;

public interface ColorPickListener {
    void onColorPicked(int color, String colorHex);
}
