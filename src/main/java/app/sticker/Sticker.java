/*
 * Base for stickers: it holds a transform matrix that subclasses apply when drawing, and that the
 * hit test and centre mapping use to place the width by height box. getCorners gives that box,
 * mirrored when flipped is set, and reused field arrays hold each hit test's scratch values.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {

    public final float[] corners = new float[8];

    public final boolean flippable = true;
    public final float[] mappedCorners = new float[8];
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final float[] touchPoint;
    public final float[] rotatedCorners;
    public final RectF mappedBounds;
    public boolean flipped;

    public Sticker() {
        this.mappedBounds = new RectF();
        this.touchPoint = new float[2];
        this.rotatedCorners = new float[8];
    }

    public final boolean isFlippable() {
        return flippable;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public void release() {

    }

    public abstract void draw(Canvas canvas);

    /**
     * @return whether the given point lies within the sticker's rotated bounds
     */
    public final boolean containsPoint(float[] point) {
        // Undo the sticker's rotation so the hit test can use an axis-aligned box
        final var rotation = new Matrix();
        matrix.getValues(matrixValues);
        final double skewX = matrixValues[1];
        matrix.getValues(matrixValues);
        // For a rotation of 30 degrees at scale s, the matrix holds cos 30·s at index 0 and -sin
        // 30·s at index 1, so atan2 gives -30, and the two negations yield a -30 degree rotation
        // that cancels it.
        rotation.setRotate(-(float) Math.toDegrees(-Math.atan2(skewX, matrixValues[0])));

        getCorners(corners);
        matrix.mapPoints(mappedCorners, corners);
        rotation.mapPoints(rotatedCorners, mappedCorners);
        rotation.mapPoints(touchPoint, point);

        // Starting from infinities lets the first corner set every edge; each coordinate is
        // rounded to one decimal, so 49.96 becomes 50.0.
        mappedBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < rotatedCorners.length; i += 2) {
            final var x = Math.round(rotatedCorners[i - 1] * 10F) / 10F;
            final var y = Math.round(rotatedCorners[i] * 10F) / 10F;
            mappedBounds.left = Math.min(x, mappedBounds.left);
            mappedBounds.top = Math.min(y, mappedBounds.top);
            mappedBounds.right = Math.max(x, mappedBounds.right);
            mappedBounds.bottom = Math.max(y, mappedBounds.bottom);
        }
        mappedBounds.sort();
        // RectF.contains includes the left and top edges but excludes the right and bottom ones.
        return mappedBounds.contains(touchPoint[0], touchPoint[1]);
    }

    /**
     * dst needs at least eight slots, filled as top-left, top-right, bottom-left and bottom-right;
     * for a 100 by 50 sticker, flipping turns (0,0),(100,0) into (100,0),(0,0).
     */
    public final void getCorners(float[] dst) {
        if (!flipped) {
            dst[0] = 0.0F;
            dst[1] = 0.0F;
            dst[2] = getWidth();
            dst[3] = 0.0F;
            dst[4] = 0.0F;
            dst[5] = getHeight();
            dst[6] = getWidth();
            dst[7] = getHeight();
        } else {
            dst[0] = getWidth();
            dst[1] = 0.0F;
            dst[2] = 0.0F;
            dst[3] = 0.0F;
            dst[4] = getWidth();
            dst[5] = getHeight();
            dst[6] = 0.0F;
            dst[7] = getHeight();
        }
    }

    public final void getCenter(PointF center) {
        center.set(getWidth() * 1.0F / 2.0F, getHeight() * 1.0F / 2.0F);
    }

    /**
     * center ends up holding the mapped point, and src and dst need two slots each; a 100 by 50
     * sticker translated by (10,20) gives (60,45).
     */
    public final void mapCenterPoint(PointF center, float[] dst, float[] src) {
        getCenter(center);
        src[0] = center.x;
        src[1] = center.y;
        matrix.mapPoints(dst, src);
        center.set(dst[0], dst[1]);
    }

    /**
     * Copies the values, so later changes to the argument do not move the sticker.
     */
    public final void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

}
