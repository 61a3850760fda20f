/*
 * A value object holding four zoom figures fixed at construction, with getters that return them.
 * Equality and hashing use the raw float bits of all four fields.
 */
package camera.support;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    public final float zoomRatio, maxZoomRatio, minZoomRatio, linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    /**
     * Any ZoomState with equal values is equal, whatever its class.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ZoomState) {
            ZoomState that = (ZoomState) object;
            // Comparing bit patterns instead of using == makes NaN equal to NaN and keeps 0.0f and
            // -0.0f apart.
            return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(that.getZoomRatio())
                    && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(that.getMaxZoomRatio())
                    && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(that.getMinZoomRatio())
                    && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(that.getLinearZoom());
        }
        // Null and any object that is not a ZoomState end up here.
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its bits, so field
        // order matters. After the first two steps, hash is 1000003 XOR the bits of zoomRatio.
        // Equal field bits give an equal hash, so hashCode agrees with equals for this class.
        int hash = 1;
        hash *= 1000003;
        hash ^= Float.floatToIntBits(zoomRatio);
        hash *= 1000003;
        hash ^= Float.floatToIntBits(maxZoomRatio);
        hash *= 1000003;
        hash ^= Float.floatToIntBits(minZoomRatio);
        hash *= 1000003;
        hash ^= Float.floatToIntBits(linearZoom);
        return hash;
    }

    @Override
    public final String toString() {
        // The output looks like ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0,
        // minZoomRatio=1.0, linearZoom=0.14}.
        return "ImmutableZoomState{"
                + "zoomRatio=" + zoomRatio + ", "
                + "maxZoomRatio=" + maxZoomRatio + ", "
                + "minZoomRatio=" + minZoomRatio + ", "
                + "linearZoom=" + linearZoom
                + "}";
    }
}
