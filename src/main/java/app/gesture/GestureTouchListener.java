/*
 * Touch listener that lets the user drag, pinch-scale and twist-rotate a view by writing its
 * translation, pivot, scale and rotation. Every event goes to a ScaleGestureDetector, whose inner
 * ScaleRotateListener applies scale and rotation. onTouch itself drags the view with the single
 * active pointer, tracked in lastX, lastY and activePointerId. When built with a
 * FragmentNeonBinding, each event first drives the binding's imageViewFont and then, in the same
 * call, the touched view, with both passes sharing those fields. ViewUtils.translateView turns a
 * view-local delta into a change of translation.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.telvinia.photo.editor.beauty.databinding.FragmentNeonBinding;
import app.multitouch.ScaleGestureDetector;
import app.multitouch.Vector2D;
import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Last position of the active pointer in the touched view's coordinates; it is rebased on down
     * and when the active pointer lifts, but not on move.
     */
    public float lastX;
    public float lastY;
    /**
     * True only for the binding constructor, which makes onTouch also drive imageViewFont.
     */
    public final boolean hasBinding;
    /**
     * Id of the pointer that drags the view; -1 means none, as after up or cancel.
     */
    public int activePointerId;
    /**
     * Shared by both passes of onTouch, so with a binding it receives each event twice, once per
     * view.
     */
    public final ScaleGestureDetector scaleDetector;

    public FragmentNeonBinding viewBinding;

    static {
        new ViewUtils();
    }

    public static final class ViewUtils {
        /**
         * Event coordinates are local to the view, so the delta is run through the view's matrix
         * (scale and rotation; mapVectors ignores translation) into parent space before it is
         * added to the translation.
         */
        public static final void translateView(View view, float dx, float dy) {
            float[] vector = {dx, dy};
            view.getMatrix().mapVectors(vector);
            view.setTranslationX(view.getTranslationX() + vector[0]);
            view.setTranslationY(view.getTranslationY() + vector[1]);
        }
    }

    /**
     * Keeps the focus point and finger vector captured at gesture start; onScale measures the
     * detector's current values against them.
     */
    public final class ScaleRotateListener extends ScaleGestureDetector.ScaleListener {
        public final Vector2D startVector = new Vector2D();

        public float focusX;
        public float focusY;

        @Override
        public final void onScale(View view, ScaleGestureDetector scaleGestureDetector) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
            GestureTouchListener.this.getClass();
            float scale = scaleGestureDetector.getScaleFactor();
            PointF start = this.startVector;
            Intrinsics.checkNotNullParameter(start, "kORVALE_Vector2D");
            Vector2D current = scaleGestureDetector.vector;
            Intrinsics.checkNotNullParameter(current, "kORVALE_Vector2D2");
            // Normalizes startVector in place, so after the first call its length stays 1. With
            // current also normalized, the atan2 difference converted to degrees is the twist
            // since the start; for example, start (1,0) and current (0,1) give 90.
            float length = (float) Math.sqrt((double) (start.x * start.x + start.y * start.y));
            start.x /= length;
            start.y /= length;
            current.normalize();
            float deltaAngle = (float)((Math.atan2((double) current.y, (double) current.x) - Math.atan2((double) start.y, (double) start.x)) * 57.29577951308232D);
            // Focus movement is measured from the focus at gesture start, not from the previous
            // call.
            float deltaFocusX = scaleGestureDetector.focusX - this.focusX;
            float deltaFocusY = scaleGestureDetector.focusY - this.focusY;
            // Move the pivot to the gesture start without shifting the view on screen.
            if (view.getPivotX() != focusX || view.getPivotY() != focusY) {
                float[] originBefore = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(originBefore);
                view.setPivotX(focusX);
                view.setPivotY(focusY);
                float[] originAfter = new float[]{0.0f, 0.0f};
                view.getMatrix().mapPoints(originAfter);
                // This difference is how far the pivot change moved the view's origin on screen;
                // subtracting it from the translation cancels that jump.
                float deltaPivotY = originAfter[1] - originBefore[1];
                float deltaPivotX = originAfter[0] - originBefore[0];
                view.setTranslationX(view.getTranslationX() - deltaPivotX);
                view.setTranslationY(view.getTranslationY() - deltaPivotY);
            }
            ViewUtils.translateView(view, deltaFocusX, deltaFocusY);
            // Scale accumulates multiplicatively and is clamped to the range 0..10; for example, a
            // current scale of 4 times a factor of 3 gives 12, which becomes 10.
            float scaleFactor = view.getScaleX() * scale;
            float maxScale = 10.0f;
            if (!(maxScale > scaleFactor)) {
                scaleFactor = maxScale;
            }
            if (!(0.0f < scaleFactor)) {
                scaleFactor = 0.0f;
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // The rotation is wrapped once into -180..180; for example, 170 plus 20 gives 190,
            // which is stored as -170.
            float rotation = deltaAngle + view.getRotation();
            if (rotation > 180.0f) {
                rotation -= 360.0f;
            } else if (rotation < -180.0f) {
                rotation += 360.0f;
            }
            view.setRotation(rotation);
        }

        @Override
        public final void onScaleEnd() {
        }

        @Override
        public final void onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
            this.focusX = scaleGestureDetector.focusX;
            this.focusY = scaleGestureDetector.focusY;
            Vector2D vector = scaleGestureDetector.vector;
            this.startVector.set(vector);
        }
    }

    public GestureTouchListener() {
        this.hasBinding = false;
        this.activePointerId = -1;
        this.scaleDetector = new ScaleGestureDetector(new ScaleRotateListener());
    }

    /**
     * The binding must not be null, because onTouch asserts it whenever hasBinding is set.
     */
    public GestureTouchListener(FragmentNeonBinding binding) {
        this.viewBinding = binding;
        this.hasBinding = true;
        this.activePointerId = -1;
        this.scaleDetector = new ScaleGestureDetector(new ScaleRotateListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // With a binding, the event first drives imageViewFont; the code after this block still
        // runs, so the touched view moves as well.
        if (this.hasBinding) {
            FragmentNeonBinding binding = this.viewBinding;
            Intrinsics.checkNotNull(binding);
            View imageView = binding.imageViewFont;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding!!.imageViewFont");
            this.scaleDetector.onTouchEvent(imageView, motionEvent);

            // The masked action ANDed with the raw action equals the masked action: 0 down, 1 up,
            // 2 move, 3 cancel, 6 secondary pointer up.
            switch (motionEvent.getActionMasked() & motionEvent.getAction()) {
                case 0:
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    // A down always makes the first pointer the active one.
                    activePointerId = motionEvent.getPointerId(0);
                    break;
                case 1:
                case 3:
                    activePointerId = -1;
                    break;
                case 2:
                    float x, y;
                    int pointerIndex = motionEvent.findPointerIndex(activePointerId);

                    // If the active pointer is not in this event, the move is skipped.
                    if (pointerIndex != -1) {
                        x = motionEvent.getX(pointerIndex);
                        y = motionEvent.getY(pointerIndex);
                    } else {
                        break;
                    }
                    // While a pinch is in progress, only the scale detector changes the view.
                    // lastX and lastY stay fixed because the finger keeps the same local spot as
                    // the view follows it.
                    if (!scaleDetector.inProgress) {
                        ViewUtils.translateView(imageView, x - lastX, y - lastY);
                        break;
                    } else {
                        break;
                    }
                case 6:
                    // The index of the lifted pointer comes from the action's pointer-index bits.
                    // If that pointer was the active one, the other of the first two pointers
                    // takes over and lastX/lastY are rebased to it, so the next move does not
                    // jump; for example, lifting index 0 hands over to index 1.
                    int liftedIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = motionEvent.getPointerId(liftedIndex);

                    if (pointerId == activePointerId) {
                        int newPointerIndex = (liftedIndex == 0) ? 1 : 0;

                        lastX = motionEvent.getX(newPointerIndex);
                        lastY = motionEvent.getY(newPointerIndex);
                        activePointerId = motionEvent.getPointerId(newPointerIndex);
                    }
                    break;
            }
        }
        // Runs for every event, with or without a binding, on the view this listener is attached
        // to.
        this.scaleDetector.onTouchEvent(view, motionEvent);
        switch (motionEvent.getActionMasked() & motionEvent.getAction()) {
            case 0:
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                activePointerId = motionEvent.getPointerId(0);
                break;
            case 1:
                activePointerId = -1;
                break;
            case 2:
                float x, y;
                int pointerIndex = motionEvent.findPointerIndex(activePointerId);

                if (pointerIndex != -1) {
                    x = motionEvent.getX(pointerIndex);
                    y = motionEvent.getY(pointerIndex);
                } else {
                    break;
                }
                if (!scaleDetector.inProgress) {
                    ViewUtils.translateView(view, x - lastX, y - lastY);
                    break;
                } else {
                    break;
                }
            case 3:
                activePointerId = -1;
                break;
            case 6:
                int liftedIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = motionEvent.getPointerId(liftedIndex);

                if (pointerId == activePointerId) {
                    int newPointerIndex = (liftedIndex == 0) ? 1 : 0;

                    lastX = motionEvent.getX(newPointerIndex);
                    lastY = motionEvent.getY(newPointerIndex);
                    activePointerId = motionEvent.getPointerId(newPointerIndex);
                }
                break;
        }
        // Returning true consumes the stream, so this view keeps receiving the moves and ups that
        // follow.
        return true;

    }
}
