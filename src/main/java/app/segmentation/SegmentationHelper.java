/*
 * segment runs the shared selfie segmenter on the bitmap without blocking the caller. On success,
 * applyMask reads the confidence mask and clears the background pixels of that same bitmap in
 * place, and the bitmap is then passed to onSuccess. A failure goes straight to onError.
 */
package app.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;

/**
 * Cuts the person out of a photo with ML Kit selfie segmentation: every pixel whose foreground
 * confidence is below one half becomes transparent.
 */
public final class SegmentationHelper {
    /**
     * One client is shared by every call and built when the class loads; single-image mode treats
     * each call on its own.
     */
    public static final Segmenter segmenter = Segmentation.getClient(
            new SelfieSegmenterOptions.Builder().setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE).build());

    private SegmentationHelper() {
    }

    /**
     * Writes the cut-out into {@code bitmap}, which must be mutable and ARGB_8888, and hands it to
     * the callback on the main thread.
     */
    public static void segment(Bitmap bitmap, SegmentationCallback callback) {
        // Rotation 0 means the bitmap is taken as upright.
        segmenter.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(mask -> callback.onSuccess(applyMask(bitmap, mask)))
                .addOnFailureListener(callback::onError);
    }

    private static Bitmap applyMask(Bitmap bitmap, SegmentationMask mask) {
        int width = mask.getWidth();
        int height = mask.getHeight();
        ByteBuffer buffer = mask.getBuffer();
        // The buffer holds one float confidence per mask pixel, row by row, matching pixels[i];
        // rewinding makes reading start at the first one.
        buffer.rewind();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // The test is strictly below one half: a mask of 0.9, 0.3, 0.5 and 0.1 clears only the
            // second and fourth pixels.
            if (buffer.getFloat() < 0.5f) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
