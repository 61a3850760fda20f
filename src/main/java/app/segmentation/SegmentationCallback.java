/*
 * Each segment call ends in either onSuccess with the masked bitmap or onError, never both.
 */
package app.segmentation;

import android.graphics.Bitmap;

/**
 * Told the result of {@link SegmentationHelper#segment}: the bitmap with its background made
 * transparent, or the error that stopped segmentation.
 */
public interface SegmentationCallback {
    void onSuccess(Bitmap bitmap);

    void onError(Exception exception);
}
