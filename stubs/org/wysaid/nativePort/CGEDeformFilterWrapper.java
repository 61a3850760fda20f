// Stand-in for gpuimage-plus's CGEDeformFilterWrapper (a native GL liquify filter, not served by
// any registry): no GL; it keeps the deform strokes given to it (each its kind and parameters)
// until restore() clears them. Its "native address" is an identity number that an image handler
// is given in its place.
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.List;

public class CGEDeformFilterWrapper {
    public static final int FORWARD = 0;
    public static final int BLOAT = 1;
    public static final int WRINKLE = 2;

    private final int width;
    private final int height;
    private final float stride;
    private final List<float[]> deforms = new ArrayList<>();

    private CGEDeformFilterWrapper(int width, int height, float stride) {
        this.width = width;
        this.height = height;
        this.stride = stride;
    }

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper(width, height, stride);
    }

    public long getNativeAddress() {
        return System.identityHashCode(this);
    }

    public synchronized void restore() {
        deforms.clear();
    }

    /**
     * Strokes are only recorded; nothing here reads them back, so no image is ever warped.
     */
    public synchronized void forwardDeform(float startX, float startY, float endX, float endY, float width, float height, float radius, float intensity) {
        deforms.add(new float[]{FORWARD, startX, startY, endX, endY, width, height, radius, intensity});
    }

    public synchronized void bloatDeform(float x, float y, float width, float height, float radius, float intensity) {
        deforms.add(new float[]{BLOAT, x, y, width, height, radius, intensity});
    }

    public synchronized void wrinkleDeform(float x, float y, float width, float height, float radius, float intensity) {
        deforms.add(new float[]{WRINKLE, x, y, width, height, radius, intensity});
    }
}
