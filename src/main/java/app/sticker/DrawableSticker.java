/*
 * Draws a Drawable as a sticker whose size depends on a mode code: either fixed pixel sizes
 * computed from the context for each instance, or the drawable's intrinsic size. That size is
 * fixed into bounds at construction, and draw stretches the drawable into those bounds under the
 * inherited matrix.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.ui.overlays.ZoomFrameLayout;

public final class DrawableSticker extends Sticker {

    public PointF position;
    public int index;
    public final int squareSize;
    public final int wideWidth;
    public final int wideHeight;
    public final int chinHeight;
    public final int chinWidth;
    public final int mode;
    public final Rect bounds;
    public Drawable drawable;

    public DrawableSticker(Context context, int mode, Drawable drawable) {
        this.squareSize = ZoomFrameLayout.DimensionUtil.toPx(50, context);
        this.wideWidth = ZoomFrameLayout.DimensionUtil.toPx(150, context);
        this.wideHeight = ZoomFrameLayout.DimensionUtil.toPx(75, context);
        this.chinHeight = ZoomFrameLayout.DimensionUtil.toPx(50, context);
        this.chinWidth = ZoomFrameLayout.DimensionUtil.toPx(80, context);
        this.mode = mode;
        this.drawable = drawable;
        // Computed last because getWidth and getHeight read mode, the size fields and the
        // drawable; a mode with no size case gives an empty 0 by 0 rect, so nothing shows.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        // Each mode has a fixed size in pixels converted from dp. For example, mode 4 is 80dp wide
        // and 50dp high. Modes 10 and 11 take the drawable's own width; modes not listed give 0.
        return switch (mode) {
            case 0, 1 -> squareSize;
            case 2 -> wideWidth;
            case 4 -> chinWidth;
            case 10, 11 -> drawable.getIntrinsicWidth();
            default -> 0;
        };
    }

    @Override
    public int getHeight() {
        return switch (mode) {
            case 0, 1 -> squareSize;
            case 2 -> wideHeight;
            case 4 -> chinHeight;
            case 10, 11 ->
                    drawable.getIntrinsicHeight();
            default -> 0;
        };
    }

    @Override
    public void release() {
        // Modes 10 and 11 read the drawable for their size, and draw always does, so none of these
        // may run after release.
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring around concat keeps the sticker's matrix from affecting later
        // drawing on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(this.bounds);
        drawable.draw(canvas);
        canvas.restore();
    }
}
