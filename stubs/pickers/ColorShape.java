// Stand-in for the Material colour picker library's ColorShape (not served by any registry): the
// shape of the swatches.
package pickers;

import android.os.Parcel;
import android.os.Parcelable;

public enum ColorShape implements Parcelable {
    CIRCLE,
    SQAURE;

    public static final Creator<ColorShape> CREATOR = new Creator<ColorShape>() {
        @Override
        public ColorShape createFromParcel(Parcel source) {
            return ColorShape.valueOf(source.readString());
        }

        @Override
        public ColorShape[] newArray(int size) {
            return new ColorShape[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
