// Stand-in for the Material colour picker library's ColorSwatch (not served by any registry): a
// set of Material palette colours of one shade.
package pickers;

import android.os.Parcel;
import android.os.Parcelable;

public enum ColorSwatch implements Parcelable {
    /**
     * Only the _300 shade exists in this stub; the library offers several shades.
     */
    _300(new String[]{"#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB", "#64B5F6", "#4FC3F7",
            "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D",
            "#FF8A65", "#A1887F", "#E0E0E0", "#90A4AE", "#FFFFFF", "#000000"});

    public static final Creator<ColorSwatch> CREATOR = new Creator<ColorSwatch>() {
        @Override
        public ColorSwatch createFromParcel(Parcel source) {
            return ColorSwatch.valueOf(source.readString());
        }

        @Override
        public ColorSwatch[] newArray(int size) {
            return new ColorSwatch[size];
        }
    };

    final String[] colors;

    ColorSwatch(String[] colors) {
        this.colors = colors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
