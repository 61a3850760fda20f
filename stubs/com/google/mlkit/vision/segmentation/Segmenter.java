// Stand-in for ML Kit's selfie Segmenter (ML Kit is not served by any registry): process gives a
// mask computed from the image (see Segmentation).
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface Segmenter extends Closeable {
    Task<SegmentationMask> process(InputImage image);

    @Override
    void close();
}
