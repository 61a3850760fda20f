/*
 * Keeps one process-wide history of bitmaps in static fields: a list and an index to the current
 * entry. push appends a non-null bitmap, drops one old entry once the list is over the limit, and
 * moves the index to the newest position. currentBitmap returns null for an empty list. Otherwise
 * it first calls normalizeIndex, which pulls an index at or past the end back to the last element,
 * and then reads that position.
 */
package app.catalog;

import android.graphics.Bitmap;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapHistory {

    public static ArrayList<Bitmap> bitmaps;

    /**
     * Position of the current bitmap in bitmaps, set by push and pulled back into range by
     * normalizeIndex.
     */
    public static Integer currentIndex;

    static {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        bitmaps = arrayList;
        currentIndex = 0;
    }

    /**
     * The current bitmap, as Kotlin callers ask for it (BitmapHistory.currentBitmap()).
     */
    public static Bitmap currentBitmap() {
        return Companion.currentBitmap();
    }

    public static final class Companion {

        public static void push(Bitmap bitmap) {
            ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
            Integer size = bitmaps != null ? Integer.valueOf(bitmaps.size()) : null;
            Intrinsics.checkNotNull(size);
            // Once more than 16 bitmaps are held, the entry after the first one is dropped.
            if (size.intValue() > 16) {
                bitmaps.remove(1);
            }
            // The size check runs before the add, so the list can reach 17 entries: at 17, index 1
            // is removed and the new bitmap brings it back to 17, with entry 0 always kept.
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
            BitmapHistory.bitmaps = bitmaps;
            // A null bitmap adds nothing but still moves the index to the last entry; on an empty
            // list this gives -1.
            BitmapHistory.currentIndex = Integer.valueOf(bitmaps.size() - 1);
        }

        public static Integer normalizeIndex() {
            Integer currentIndex = BitmapHistory.currentIndex;
            int index = currentIndex != null ? currentIndex.intValue() : 0;
            ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
            // Only an index at or past the end is changed, and only for a non-empty list; a
            // negative index is left as it is. For example, index 5 with 3 entries becomes 2.
            if (index >= (bitmaps != null ? bitmaps.size() : 0)) {
                ArrayList<Bitmap> current = BitmapHistory.bitmaps;
                if ((current != null ? current.size() : 0) > 0) {
                    ArrayList<Bitmap> latest = BitmapHistory.bitmaps;
                    BitmapHistory.currentIndex = latest != null ? Integer.valueOf(latest.size() - 1) : null;
                }
            }
            return BitmapHistory.currentIndex;
        }

        public static Bitmap currentBitmap() {
            Number index;
            ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
            // The empty check comes before normalizeIndex, so a -1 left by pushing null onto an
            // empty list is never used to read the list.
            if (!((bitmaps != null ? bitmaps.size() : 0) > 0) || (index = normalizeIndex()) == null) {
                return null;
            }
            int position = index.intValue();
            ArrayList<Bitmap> latest = BitmapHistory.bitmaps;
            if (latest != null) {
                return latest.get(position);
            }
            return null;
        }
    }
}
