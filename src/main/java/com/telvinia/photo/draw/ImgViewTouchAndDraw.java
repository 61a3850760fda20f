/*
 * Lets the user pan and pinch-zoom the shown picture by editing the view's image matrix directly,
 * but only while setDrawMode has chosen IMAGE; in any other mode every touch goes to the base
 * ImageView handling. onTouchEvent keeps the previous finger position, or the two-finger midpoint
 * and span, in lastX, lastY and lastSpan. Each move applies only the change since the last event
 * to a copy of the matrix currently shown. restoreImageBitmap lets a caller swap the bitmap
 * without losing that pan and zoom.
 */
package com.telvinia.photo.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture can be panned with one finger and pinch-zoomed with two while the draw
 * mode is IMAGE (scale type MATRIX). In DRAW mode it leaves touches to its owner, which paints on
 * the bitmap.
 */
public class ImgViewTouchAndDraw extends AppCompatImageView {

    public enum DrawMode {
        IMAGE,
        DRAW
    }

    /**
     * Starts in DRAW, so touches are not used for panning until setDrawMode(IMAGE) is called.
     */
    private DrawMode drawMode = DrawMode.DRAW;
    /**
     * Scratch matrix, reloaded from the image matrix on every move so each change builds on the
     * transform currently on screen.
     */
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private float lastSpan;

    public ImgViewTouchAndDraw(Context context) {
        super(context);
    }

    public ImgViewTouchAndDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(DrawMode drawMode) {
        this.drawMode = drawMode;
    }

    /** Shows a bitmap again while keeping the current pan and zoom. */
    public void restoreImageBitmap(Bitmap bitmap) {
        // Copied before setImageBitmap so the saved transform is unaffected by whatever that call
        // does to the view's matrix; it is put back only under MATRIX, the one scale type that
        // uses an image matrix.
        Matrix current = new Matrix(getImageMatrix());
        setImageBitmap(bitmap);
        if (getScaleType() == ScaleType.MATRIX) {
            setImageMatrix(current);
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawMode != DrawMode.IMAGE) {
            return super.onTouchEvent(event);
        }
        // The image matrix takes effect only with scale type MATRIX, so the first touch in IMAGE
        // mode switches to it.
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastSpan = span(event);
                    lastX = (event.getX(0) + event.getX(1)) / 2.0f;
                    lastY = (event.getY(0) + event.getY(1)) / 2.0f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(getImageMatrix());
                if (event.getPointerCount() >= 2) {
                    float focusX = (event.getX(0) + event.getX(1)) / 2.0f;
                    float focusY = (event.getY(0) + event.getY(1)) / 2.0f;
                    float newSpan = span(event);
                    // Two fingers that landed on the same point give a span of 0, and scaling is
                    // then skipped rather than dividing by zero. Example: a span that grows from
                    // 100 to 150 scales by 1.5 around the current midpoint.
                    if (lastSpan > 0.0f) {
                        matrix.postScale(newSpan / lastSpan, newSpan / lastSpan, focusX, focusY);
                    }
                    // The midpoint's move since the last event pans the picture, so a two-finger
                    // drag pans and zooms in the same step.
                    matrix.postTranslate(focusX - lastX, focusY - lastY);
                    lastSpan = newSpan;
                    lastX = focusX;
                    lastY = focusY;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger takes over the pan.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // With two fingers down, lifting index 0 leaves index 1 and lifting any other
                // index leaves index 0; starting from that finger's position avoids a jump on the
                // next single-finger move.
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true for every event in IMAGE mode keeps the later MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }
}
