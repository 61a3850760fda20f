/*
 * Draws one tick for each integer from minDegrees to maxDegrees, shifted so that currentDegrees
 * sits under the fixed centre mark. Horizontal drag is turned into whole steps of tickSpacing
 * pixels, and the rest is carried to the next move. Each step goes through setCurrentDegrees, so
 * the value stays within range, and onDegreeChanged fires only when the value really changes.
 */
package com.telvinia.photo.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler for a value between a minimum and a maximum (a degree range such as -100..100).
 * Dragging sideways moves the ruler under the centre mark; the listener hears the drag start, each
 * new value and the drag end.
 */
public class DegreeSeekBar extends View {

    public interface OnDegreeChangeListener {
        /** The drag ended: the result can be rendered. */
        void onRenderRequest();

        void onDegreeChanged(int value);

        /** A drag begins. */
        void updateStickers();
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default range is -45 to 45 and the value starts at 0.
     */
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private float lastX;
    /**
     * Drag pixels not yet turned into a whole tick; they carry over between moves so slow drags
     * still add up.
     */
    private float dragRemainder;
    private OnDegreeChangeListener listener;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStrokeWidth(2.0f);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        tickPaint.setTextSize(24.0f);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(4.0f);
    }

    public void setDegreeChangeListener(OnDegreeChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // The current value is clamped into the new range. If min is above max the clamp yields
        // min: setRange(10, 5) sets the value to 10.
        setCurrentDegrees(currentDegrees);
    }

    /** Moves the ruler without telling the listener; values outside the range are clamped. */
    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public int getCurrentDegrees() {
        return currentDegrees;
    }

    private float tickSpacing() {
        // 8 dp in pixels: at density 3 this is 24 px, so each 24 px of drag moves the value by
        // one.
        return getResources().getDisplayMetrics().density * 8.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float height = getHeight();
        float spacing = tickSpacing();
        for (int value = minDegrees; value <= maxDegrees; value++) {
            // With a width of 400, a value of 0 and a spacing of 24, value 5 is drawn at x = 320,
            // and value 9 would be at 416, so it is skipped as off the view.
            float x = centerX + (value - currentDegrees) * spacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every tenth value, negatives included since -10 % 10 is 0, gets a taller tick with a
            // label above it.
            boolean major = value % 10 == 0;
            canvas.drawLine(x, height * (major ? 0.35f : 0.5f), x, height * 0.8f, tickPaint);
            if (major) {
                canvas.drawText(String.valueOf(value), x, height * 0.3f, tickPaint);
            }
        }
        // The centre mark is drawn last so it stays on top of the ticks.
        canvas.drawLine(centerX, height * 0.25f, centerX, height * 0.9f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // The leftover from the previous drag is cleared, so each drag starts from zero.
                dragRemainder = 0.0f;
                if (listener != null) {
                    listener.updateStickers();
                }
                // Returning true keeps the moves and the up of this gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, so higher values come under the centre mark.
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero in both directions. At a 16 px spacing, two left
                // moves of 10 px leave 20, which gives one step up with 4 carried; a right move of
                // 20 px gives -1.25, which is one step down with -4 carried.
                int steps = (int) (dragRemainder / tickSpacing());
                if (steps != 0) {
                    dragRemainder -= steps * tickSpacing();
                    int previous = currentDegrees;
                    setCurrentDegrees(currentDegrees + steps);
                    // At either end of the range the clamp keeps the value unchanged, so no change
                    // is reported.
                    if (listener != null && previous != currentDegrees) {
                        listener.onDegreeChanged(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This is called on every up or cancel, even when the drag changed nothing.
                if (listener != null) {
                    listener.onRenderRequest();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
