/*
 * Keeps stickers in a list in drawing order, plus one selected sticker. dispatchDraw paints the
 * children, then the stickers, then the selected sticker's border, centre dot and corner icons,
 * and records each icon's centre as it draws it. findIcon hit-tests those recorded centres, so an
 * icon can only be hit after a draw has placed it. At the start of a gesture the sticker's matrix
 * is saved, and every move rebuilds the matrix from that copy rather than adding to the last
 * result. The listener is optional and is checked for null before each call.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that draws a list of stickers over its children. A touch on a sticker selects it and
 * drags it, two fingers scale and rotate it, and a touch on one of the icons drawn at the selected
 * sticker's corners hands the gesture to that icon's callback. A drag that starts on no sticker is
 * reported to the listener as a plain drag.
 */
public class StickerView extends RelativeLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerChanged(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerEdited(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerRotated(Sticker sticker);

        void onStickerSelected(Sticker sticker);

        void onStickerTouched(Sticker sticker);

        void onDragStart(float x, float y);

        void onDragMove(float x, float y);

        void onOperationEnded();

        void onTouchEnded();
    }

    /**
     * currentMode holds the gesture state from down to up. MODE_ICON sends moves to currentIcon,
     * MODE_DRAG translates the sticker, MODE_ZOOM_WITH_TWO_FINGER scales and rotates it, and
     * MODE_NONE reports plain drags.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /**
     * Stickers are drawn in list order and hit-tested from the end, so the last one added is both
     * drawn on top and found first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<ListenerDrawableSticker> icons = new ArrayList<>();
    /**
     * Pivot of the gesture: the selected sticker's mapped centre for one finger, or the point
     * between the two fingers for a pinch.
     */
    public final PointF midPoint = new PointF();
    /**
     * The selected sticker's matrix when the gesture began; moveMatrix is reset from it on every
     * move, so small errors never build up.
     */
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    /**
     * Finger distance and angle at the start of a gesture. In this class only the two-finger move
     * reads them, though saveDownState also fills them for one-finger and icon gestures.
     */
    public float oldDistance;
    public float oldRotation;
    /**
     * It stays set when a touch lands on empty space; dispatchDraw skips its border once it is no
     * longer in stickers.
     */
    public Sticker currentSticker;
    public OnStickerOperationListener stickerListener;
    public boolean borderEnabled = true;
    /**
     * False by default, so icons are neither drawn nor hit until it is set.
     */
    public boolean iconsEnabled;
    public boolean drawCirclePoint;
    private ListenerDrawableSticker currentIcon;
    private int currentMode = MODE_NONE;
    private float downX;
    private float downY;
    /**
     * Eight floats: x and y of the top-left, top-right, bottom-left and bottom-right corners, in
     * view coordinates after mapping through the sticker's matrix.
     */
    private final float[] corners = new float[8];
    private final float[] point = new float[2];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3.0f);
        // A ViewGroup skips drawing unless told otherwise; the stickers are drawn in dispatchDraw.
        setWillNotDraw(false);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return stickerListener;
    }

    public void setIcons(List<ListenerDrawableSticker> icons) {
        // The caller's items are copied into this view's own list, so later changes to the
        // caller's list have no effect here.
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setDrawCirclePoint(boolean drawCirclePoint) {
        this.drawCirclePoint = drawCirclePoint;
        invalidate();
    }

    /** Angle in degrees of the line from (x2, y2) to (x1, y1). */
    public static float calculateAngle(float x1, float y1, float x2, float y2) {
        // atan2 gives a result in (-180, 180]; because y grows downward, (x1, y1) = (0, 10) seen
        // from (0, 0) gives 90, which points down the screen.
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, 1);
    }

    /**
     * Adds the sticker at its own size, placed by position: 1 centre, with 2 top, 4 bottom, 8 left
     * and 16 right moving it to that edge. It becomes the selected sticker.
     */
    public void addSticker(Sticker sticker, int position) {
        // The sticker is centred first, then the edge flags override. For a 1000 by 800 view and a
        // 200 by 100 sticker, position 1 gives (400, 350) and 2 | 16 gives (800, 0). When both 2
        // and 4 are set, 2 wins; 8 likewise wins over 16.
        float x = (getWidth() - sticker.getWidth()) / 2.0f;
        float y = (getHeight() - sticker.getHeight()) / 2.0f;
        if ((position & 2) != 0) {
            y = 0.0f;
        } else if ((position & 4) != 0) {
            y = getHeight() - sticker.getHeight();
        }
        if ((position & 8) != 0) {
            x = 0.0f;
        } else if ((position & 16) != 0) {
            x = getWidth() - sticker.getWidth();
        }
        // setTranslate replaces whatever the matrix held, so any earlier scale or rotation of the
        // sticker is dropped.
        sticker.matrix.setTranslate(x, y);
        stickers.add(sticker);
        currentSticker = sticker;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = currentSticker;
        if (sticker == null || !stickers.contains(sticker)) {
            return;
        }
        sticker.getCorners(corners);
        sticker.matrix.mapPoints(corners);
        if (borderEnabled) {
            // The four lines run from top-left to top-right, top-left to bottom-left, top-right to
            // bottom-right and bottom-right to bottom-left, so the border follows the sticker's
            // rotation.
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        }
        if (drawCirclePoint) {
            PointF center = new PointF();
            sticker.mapCenterPoint(center, new float[2], new float[2]);
            canvas.drawCircle(center.x, center.y, 10.0f, borderPaint);
        }
        if (iconsEnabled) {
            for (ListenerDrawableSticker icon : icons) {
                // corner is one of: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
                int cornerIndex = Math.max(0, Math.min(3, icon.corner));
                // The centre is stored on the icon so findIcon can hit-test it. An out-of-range
                // corner is clamped, so a corner of 5 uses the bottom-right.
                icon.centerX = corners[cornerIndex * 2];
                icon.centerY = corners[cornerIndex * 2 + 1];
                icon.matrix.setTranslate(icon.centerX - icon.getWidth() / 2.0f, icon.centerY - icon.getHeight() / 2.0f);
                icon.draw(canvas);
            }
        }
    }

    private ListenerDrawableSticker findIcon(float x, float y) {
        if (!iconsEnabled || currentSticker == null) {
            return null;
        }
        for (ListenerDrawableSticker icon : icons) {
            // The hit radius is the larger of touchSlop and half the icon's longer side: a 48 by
            // 32 icon with touchSlop 30 gives max(30, 24) = 30. Where icons overlap, the first in
            // list order wins.
            float radius = Math.max(icon.touchSlop, Math.max(icon.getWidth(), icon.getHeight()) / 2.0f);
            if (Math.hypot(icon.centerX - x, icon.centerY - y) <= radius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        point[0] = x;
        point[1] = y;
        // The walk runs from the end, so where stickers overlap the one drawn on top is found.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(point)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Keeps the start of a one-finger gesture on the selected sticker: its matrix, centre and the finger's distance and angle from it. */
    private void saveDownState(float x, float y) {
        // currentSticker must be set here. On the icon path that holds because findIcon returns
        // null when no sticker is selected.
        downMatrix.set(currentSticker.matrix);
        currentSticker.mapCenterPoint(midPoint, new float[2], new float[2]);
        oldDistance = (float) Math.hypot(midPoint.x - x, midPoint.y - y);
        oldRotation = calculateAngle(midPoint.x, midPoint.y, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The view takes the gesture from its children only when the down lands on an icon or
            // a sticker; otherwise the children get the first chance at it.
            return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Icons are tested before stickers, so a corner icon overlapping a sticker takes
                // the touch.
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    currentMode = MODE_ICON;
                    saveDownState(x, y);
                    currentIcon.onStickerDown(this, event);
                } else {
                    Sticker touched = findSticker(x, y);
                    if (touched != null) {
                        currentSticker = touched;
                        currentMode = MODE_DRAG;
                        saveDownState(x, y);
                        if (stickerListener != null) {
                            stickerListener.onStickerTouched(touched);
                        }
                    } else {
                        currentMode = MODE_NONE;
                        if (stickerListener != null) {
                            stickerListener.onDragStart(x, y);
                        }
                    }
                }
                invalidate();
                // Returning true on down is what makes this view receive the moves and the up of
                // the gesture.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger must land on the selected sticker; otherwise the mode stays as
                // it was. Fingers at (100, 100) and (200, 100) give a midPoint of (150, 100), an
                // oldDistance of 100 and an oldRotation of 180.
                if (currentSticker != null && event.getPointerCount() >= 2
                        && findSticker(event.getX(1), event.getY(1)) == currentSticker) {
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER;
                    downMatrix.set(currentSticker.matrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    oldDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    oldRotation = calculateAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentMode == MODE_ICON && currentIcon != null) {
                    currentIcon.onStickerMove(this, event);
                } else if (currentMode == MODE_DRAG && currentSticker != null) {
                    // The offset is the total movement since down, applied to downMatrix: a down
                    // at (50, 50) followed by a move to (80, 40) translates by (30, -10).
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(x - downX, y - downY);
                    currentSticker.setMatrix(moveMatrix);
                } else if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && event.getPointerCount() >= 2) {
                    float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    float rotation = calculateAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.set(downMatrix);
                    // The scale is the ratio to the starting distance, taken about the fixed
                    // midPoint: fingers that spread from 100 to 200 apart double the sticker's
                    // size. The guard skips scaling when both fingers started at the same point,
                    // which would divide by zero.
                    if (oldDistance > 0.0f) {
                        moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    }
                    // The rotation is the change in the fingers' angle since they came down, also
                    // taken about midPoint.
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    currentSticker.setMatrix(moveMatrix);
                } else if (currentMode == MODE_NONE && stickerListener != null) {
                    stickerListener.onDragMove(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerChanged(currentSticker);
                }
                currentMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentMode == MODE_ICON && currentIcon != null) {
                    currentIcon.onStickerUp(this, event);
                }
                // A pinch already reported at the pointer up left the mode at MODE_NONE, so it is
                // not reported a second time here.
                if (currentMode != MODE_NONE && currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerChanged(currentSticker);
                    stickerListener.onOperationEnded();
                }
                // onTouchEnded is called for every gesture, including plain drags on empty space.
                if (stickerListener != null) {
                    stickerListener.onTouchEnded();
                }
                currentMode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
