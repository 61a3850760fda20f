/*
 * Exercises BitmapHistory's static list and index directly, without any screen.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BitmapHistoryTest {

    @Before
    public void clear() {
        // The list and index are static and would otherwise carry over between tests, so both are
        // reset first.
        BitmapHistory.bitmaps.clear();
        BitmapHistory.currentIndex = 0;
    }

    @Test
    public void pushKeepsTheFirstBitmapAndTrimsTheOldestEditPastSeventeen() {
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        BitmapHistory.Companion.push(first);
        Bitmap second = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        BitmapHistory.Companion.push(second);
        for (int i = 0; i < 16; i++) {
            BitmapHistory.Companion.push(Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888));
        }
        assertEquals(17, BitmapHistory.bitmaps.size());
        assertSame(first, BitmapHistory.bitmaps.get(0));
        assertEquals(false, BitmapHistory.bitmaps.contains(second));
        assertEquals(16, BitmapHistory.currentIndex.intValue());
    }

    @Test
    public void currentBitmapPullsAnIndexPastTheEndBackToTheNewest() {
        Bitmap only = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        BitmapHistory.Companion.push(only);
        // The index is set past the end of a one-entry list. currentBitmap must return the only
        // bitmap and pull the index back to 0.
        BitmapHistory.currentIndex = 5;
        assertSame(only, BitmapHistory.Companion.currentBitmap());
        assertEquals(0, BitmapHistory.currentIndex.intValue());
    }
}
