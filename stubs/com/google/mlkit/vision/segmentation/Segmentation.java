// Stand-in for ML Kit's selfie segmentation (ML Kit and its model are not served by any registry):
// the foreground is every pixel whose colour differs from the background colour, taken as the
// most common colour on the image's border; its confidence is 1, the rest 0.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public final class Segmentation {
    /** Largest per-channel difference that still counts as the background colour. */
    private static final int TOLERANCE = 24;

    private Segmentation() {
    }

    /**
     * The options are ignored; every client segments the same way.
     */
    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter() {
            @Override
            public Task<SegmentationMask> process(InputImage image) {
                try {
                    // The mask is computed on the calling thread before the task is returned,
                    // whereas ML Kit runs the model in the background and completes the task
                    // later.
                    return Tasks.forResult(segment(image.getBitmapInternal()));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = borderColor(pixels, width, height);
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            boolean same = Math.abs(((pixel >> 16) & 0xFF) - ((background >> 16) & 0xFF)) <= TOLERANCE
                    && Math.abs(((pixel >> 8) & 0xFF) - ((background >> 8) & 0xFF)) <= TOLERANCE
                    && Math.abs((pixel & 0xFF) - (background & 0xFF)) <= TOLERANCE;
            buffer.putFloat(same ? 0f : 1f);
        }
        buffer.rewind();
        return new SegmentationMask(buffer, width, height);
    }

    private static int borderColor(int[] pixels, int width, int height) {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = pixels.length == 0 ? 0 : pixels[0];
        int bestCount = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width;
            int y = i / width;
            if (x != 0 && y != 0 && x != width - 1 && y != height - 1) {
                continue;
            }
            int count = counts.merge(pixels[i] | 0xFF000000, 1, Integer::sum);
            if (count > bestCount) {
                bestCount = count;
                best = pixels[i];
            }
        }
        return best;
    }
}
