/*
 * Holds an image's path, URI and date string as an immutable value that can be passed between
 * Android components as a Parcelable. equals and hashCode compare all three fields and allow
 * nulls, so two items with the same strings act as one key in sets and maps. The nested Creator
 * rebuilds an item from a Parcel in the same order that writeToParcel wrote it.
 */
package app.ui.overlays;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumItem implements Parcelable {

    public static final AlbumItem.Creator CREATOR = new AlbumItem.Creator();
    public final String imagePath;
    public final String imageUri;
    public final String date;

    public AlbumItem(String imagePath, String imageUri, String date) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AlbumItem))
            return false;
        AlbumItem albumItem = (AlbumItem)other;
        // Intrinsics.areEqual treats two nulls as equal, so items whose matching fields are both
        // null still compare equal.
        return !(!Intrinsics.areEqual(this.imagePath, albumItem.imagePath)) && !(!Intrinsics.areEqual(this.imageUri, albumItem.imageUri)) && Intrinsics.areEqual(this.date, albumItem.date);
    }

    @Override
    public int hashCode() {
        Object path = this.imagePath;
        // Null fields count as 0, and the multiplier of 31 mixes the fields in order, e.g. field
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = (path != null) ? path.hashCode() : 0;
        result *= 31;
        Object uri = this.imageUri;
        result += (uri != null) ? uri.hashCode() : 0;
        result *= 31;
        Object dateValue = this.date;
        return result + ((dateValue != null) ? dateValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Albums(imagePath=" + this.imagePath + ", imageUri=" + this.imageUri + ", date=" + this.date + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.imagePath);
        parcel.writeString(this.imageUri);
        parcel.writeString(this.date);
    }

    public static final class Creator implements Parcelable.Creator<AlbumItem> {
        @Override
        public final AlbumItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The fields are read in the order path, URI, date, which must match writeToParcel or
            // they come back swapped.
            AlbumItem item = new AlbumItem(parcel.readString(), parcel.readString(), parcel.readString());
            return item;
        }

        @Override
        public final AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    }

}
