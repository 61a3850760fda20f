/*
 * Callback that hands a loaded Bitmap to whoever registered it.
 */
package app.gesture;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
