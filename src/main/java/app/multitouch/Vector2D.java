/*
 * Inherits x and y from PointF. normalize turns a span into a direction.
 */
package app.multitouch;

import android.graphics.PointF;

/**
 * A 2-D vector (the span between two pointers).
 */
public final class Vector2D extends PointF {

    public Vector2D() {
        super();
    }

    /**
     * Scales the vector to length 1; a zero vector is left as it is.
     */
    public final void normalize() {
        // For example, (3, 4) has length 5 and becomes (0.6, 0.8).
        float length = (float) Math.sqrt(x * x + y * y);
        if (length > 0.0f) {
            x /= length;
            y /= length;
        }
    }
}
