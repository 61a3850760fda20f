/*
 * Lets the user drag, pinch-zoom and twist-rotate a frame's content, keeping the transform in a
 * TouchMatrixHelper whose matrix is applied when each child is drawn. onTouchEvent feeds pointer
 * events into the helper. A new gesture stops running flings, moves update offset, scale and
 * rotation, and pointer changes re-anchor the pivot. A fast lift starts x and y flings whose
 * listeners keep moving the offsets. Each change ends with checkBounds, updateMatrix and a call to
 * the helper's listener if one is set. Subclasses supply the content through getMainView, which
 * the constructor adds.
 */
package app.ui.overlays;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import app.models.LayerItem;
import android.util.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public abstract class ZoomFrameLayout extends FrameLayout implements TouchMatrixHelper.TransformListener {
    public static final int NONE;
    public List<LayerItem> layers;
    public final TouchMatrixHelper matrixHelper;

    static {
        NONE = 0;
        new DimensionUtil();
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(child, "child");
        TouchMatrixHelper helper = matrixHelper;
        helper.getClass();
        // Concatenated, so the parent's own transform is kept.
        canvas.concat(helper.matrix);
        return super.drawChild(canvas, child, drawingTime);
    }

    public abstract View getMainView();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TouchMatrixHelper helper = matrixHelper;
        // While zooming is on, every event is claimed here so children never see touches.
        // Otherwise the touch point is mapped through inverseMatrix so that children get
        // coordinates in their own untransformed space.
        if (helper.zoomEnabled)
            return true;

        helper.getClass();
        float[] pts = helper.touchPoint;
        pts[0] = event.getX();
        pts[1] = event.getY();
        helper.inverseMatrix.mapPoints(pts);
        event.setLocation(pts[0], pts[1]);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TouchMatrixHelper helper = matrixHelper;
        helper.getClass();
        boolean result = false;
        if (helper.zoomEnabled) {
            // The tracker is created when needed for a gesture and recycled on lift.
            if (helper.velocityTracker == null)
                helper.velocityTracker = VelocityTracker.obtain();
            VelocityTracker velocityTracker = helper.velocityTracker;
            if (velocityTracker != null)
                velocityTracker.addMovement(event);

            switch (event.getActionMasked()) {
                // ACTION_DOWN: the first finger stops any running fling so the content halts under
                // it, and becomes the reference point for later deltas.
                case 0: {
                    helper.lastX = event.getX();
                    helper.lastY = event.getY();
                    helper.savePointers(event);
                    FlingAnimation flingX = helper.flingX;
                    if (flingX != null) {
                        // Cancelling off the main thread is refused with an exception, as
                        // FlingAnimation requires.
                        if (Looper.myLooper() != Looper.getMainLooper())
                            throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
                        if (flingX.isRunning())
                            flingX.cancel();
                    }

                    FlingAnimation flingY = helper.flingY;
                    if (flingY != null) {
                        if (Looper.myLooper() != Looper.getMainLooper())
                            throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
                        if (flingY.isRunning())
                            flingY.cancel();
                    }
                    break;
                }

                // ACTION_UP: velocities are in pixels per second, capped at 8000, and above 50 on
                // either axis the content keeps gliding.
                case 1: {
                    VelocityTracker upTracker = helper.velocityTracker;
                    if (upTracker != null) {
                        int pointerId = event.getPointerId(0);
                        upTracker.computeCurrentVelocity(1000, 8000.0F);
                        float yVelocity = upTracker.getYVelocity(pointerId);
                        float xVelocity = upTracker.getXVelocity(pointerId);
                        if (Math.abs(yVelocity) > 50.0F || Math.abs(xVelocity) > 50.0F) {
                            float startX = helper.offsetX;
                            float startY = helper.offsetY;
                            FloatValueHolder valueHolder = new FloatValueHolder();
                            FlingAnimation flingX = new FlingAnimation(valueHolder);
                            flingX.setStartVelocity(xVelocity);
                            // Both flings start at 0 and report the distance travelled, which
                            // their update listeners add to the offsets saved here.
                            flingX.setStartValue(0.0F);
                            OffsetUpdateListener offsetUpdateListenerX = new OffsetUpdateListener(helper, startX);
                            // This throws if it is already running, so listeners are added before start()
                            // is called below.
                            if (flingX.isRunning())
                                throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");

                            flingX.addUpdateListener(offsetUpdateListenerX);

                            AnimationEndListener endListenerX = new AnimationEndListener(helper);
                            flingX.addEndListener(endListenerX);

                            flingX.start();
                            // Kept on the helper so that the next ACTION_DOWN can cancel it.
                            helper.flingX = flingX;
                            FlingAnimation flingY = new FlingAnimation(valueHolder);
                            flingY.setStartVelocity(yVelocity);
                            flingY.setStartValue(0.0F);
                            VerticalOffsetUpdateListener offsetUpdateListenerY = new VerticalOffsetUpdateListener(helper, startY);
                            if (flingY.isRunning())
                                throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");

                            flingY.addUpdateListener(offsetUpdateListenerY);

                            VerticalAnimationEndListener endListenerY = new VerticalAnimationEndListener(helper);
                            flingY.addEndListener(endListenerY);

                            flingY.start();
                            helper.flingY = flingY;
                        }

                        // The tracker is returned to the pool and nulled whether or not a fling
                        // started, so the next event obtains a new one.
                        upTracker.recycle();
                        helper.velocityTracker = null;
                    }
                    break;
                }

                // ACTION_MOVE: the focus is computed from all pointers. With two or more pointers,
                // the change in span scales the content and the pointers' turn about the focus
                // rotates it; the focus's travel then pans it.
                case 2: {
                    Pair<Float, Float> focus = TouchMatrixHelper.computeFocus(event);
                    float focusX = focus.first;
                    float focusY = focus.second;
                    if (event.getPointerCount() > 1) {
                        float newDistance = helper.computeSpan(focusX, focusY, event);
                        // E.g. a span growing from 200 to 300 multiplies scale by 1.5, and the
                        // result is then held between 0.01 and 100.
                        float scaleChange = newDistance / helper.lastSpan;
                        helper.scale = helper.scale * scaleChange;
                        helper.scale = RangesKt.coerceIn(helper.scale, 0.01F, 100.0F);
                        helper.lastSpan = newDistance;
                        float totalRotationChange = 0.0F;
                        float totalWeight = 0.0F;
                        int index = 0;

                        for (int pointerCount = event.getPointerCount(); index < pointerCount; ++index) {
                            int pointerId = event.getPointerId(index);
                            float x = event.getX(index);
                            float y = event.getY(index);
                            // Pointers with no saved position from the previous event, such as one
                            // that has just gone down, are left out.
                            Pair<Float, Float> previous = helper.pointerPositions.get(pointerId);
                            if (previous != null) {
                                float dx = x - focusX;
                                float dy = y - focusY;
                                float previousDx = previous.first - focusX;
                                float previousDy = previous.second - focusY;
                                // atan2 of the cross and dot products gives the signed angle each
                                // pointer turned about the focus, e.g. a previous (10, 0) and a
                                // current (0, 10) give pi/2, or 90 degrees.
                                float rotationChange = (float) Math.atan2(previousDx * dy - previousDy * dx, dy * previousDy + dx * previousDx);
                                // The weight is the pointer's Manhattan distance from the focus,
                                // so distant pointers count more than ones near it.
                                float weight = Math.abs(dx) + Math.abs(dy);
                                totalRotationChange += rotationChange * weight;
                                totalWeight += weight;
                            }
                        }

                        float previousRotation = helper.rotation;
                        float rotationDegrees;
                        // With no weight, e.g. every pointer at the focus, rotation stays
                        // unchanged rather than dividing by zero.
                        if (totalWeight > 0.0F) {
                            rotationDegrees = totalRotationChange / totalWeight * 180.0F / 3.1415927F;
                        } else {
                            rotationDegrees = 0.0F;
                        }

                        helper.rotation = previousRotation + rotationDegrees;
                    }

                    Pair<Float, Float> delta = helper.computeDelta(focusX, focusY);
                    float deltaX = delta.first;
                    float deltaY = delta.second;
                    helper.offsetX += deltaX;
                    helper.offsetY += deltaY;
                    helper.lastX = focusX;
                    helper.lastY = focusY;
                    // Bounds are checked before updateMatrix so that the matrix is built from the
                    // corrected offsets.
                    helper.checkBounds();
                    helper.updateMatrix();
                    // Saving positions after the update makes the next move compare against this
                    // event.
                    helper.savePointers(event);
                    TouchMatrixHelper.TransformListener listener = helper.listener;
                    if (listener != null) {
                        listener.onTransformChanged(new Pair<>(helper.offsetX, helper.offsetY), new Pair<>(helper.pivotX, helper.pivotY));
                    }
                    break;
                }

                // ACTION_POINTER_UP: if any remaining pointer moves against the leaving one, as in
                // a pinch, their velocities have a negative dot product. The tracker is then
                // cleared so the final lift does not fling, and the case falls through to
                // re-anchor.
                case 6: {
                    VelocityTracker leavingTracker = helper.velocityTracker;
                    if (leavingTracker != null) {
                        leavingTracker.computeCurrentVelocity(1000, 8000.0F);
                        int actionIndex = event.getActionIndex();
                        int pointerLeaving = event.getPointerId(actionIndex);
                        float leavingXVelocity = leavingTracker.getXVelocity(pointerLeaving);
                        float leavingYVelocity = leavingTracker.getYVelocity(pointerLeaving);

                        for (int i = 0; i < event.getPointerCount(); i++) {
                            if (i != actionIndex) {
                                int id = event.getPointerId(i);
                                float dot = leavingTracker.getXVelocity(id) * leavingXVelocity + leavingTracker.getYVelocity(id) * leavingYVelocity;
                                if (dot < 0.0F) {
                                    leavingTracker.clear();
                                    break;
                                }
                            }
                        }
                    }
                }
                // a pointer went down or up: restart the gesture around the new focus
                case 5: {
                    Pair<Float, Float> focus = TouchMatrixHelper.computeFocus(event);
                    float x = focus.first;
                    float y = focus.second;
                    helper.lastX = x;
                    helper.lastY = y;
                    // Resetting lastSpan stops the next move's scale ratio from jumping when the
                    // pointer count changes.
                    helper.lastSpan = helper.computeSpan(x, y, event);
                    float[] pts = helper.mappedPoint;
                    pts[0] = x;
                    pts[1] = y;
                    // The focus is mapped back into content space to become the new pivot, then
                    // mapped forward again through the current matrix.
                    helper.inverseMatrix.mapPoints(pts);
                    helper.pivotX = pts[0];
                    helper.pivotY = pts[1];
                    helper.matrix.mapPoints(pts);
                    // This reduces to offsetX = pts[0] - pivotX; e.g. a mapped point at 300 and a
                    // pivot at 120 give 180.
                    helper.offsetX -= helper.offsetX + helper.pivotX - pts[0];
                    helper.offsetY -= helper.offsetY + helper.pivotY - pts[1];
                    helper.checkBounds();
                    helper.updateMatrix();
                    helper.savePointers(event);
                    TouchMatrixHelper.TransformListener listener = helper.listener;
                    if (listener != null) {
                        listener.onTransformChanged(new Pair<>(helper.offsetX, helper.offsetY), new Pair<>(helper.pivotX, helper.pivotY));
                    }
                    break;
                }
            }

            // Events are consumed only while zooming is on; otherwise returning false lets them
            // pass on.
            result = true;
        }

        return result;
    }

    public ZoomFrameLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        layers = new ArrayList<>();
        matrixHelper = new TouchMatrixHelper(this);
        // Half of 30 dp in pixels, e.g. at 480 dpi 30 dp is 90 px, giving 45.
        int margin = (DimensionUtil.toPx(30.0F, context)) / 2;
        int imageSize = ZoomFrameLayout.DimensionUtil.toPx(100.0F, context);

        LayoutParams imageLayoutParams = new LayoutParams(imageSize, imageSize);
        // Gravity 17 is Gravity.CENTER.
        imageLayoutParams.gravity = 17;

        LayoutParams contentLayoutParams = new LayoutParams(-1, -1);
        contentLayoutParams.setMargins(margin, margin, margin, margin);

        LayoutParams closeLayoutParams = new LayoutParams(-1, -1);
        closeLayoutParams.setMargins(margin, margin, margin, margin);

        LayoutParams closeIconParams = new LayoutParams(ZoomFrameLayout.DimensionUtil.toPx(30.0F, context), ZoomFrameLayout.DimensionUtil.toPx(30.0F, context));
        closeIconParams.gravity = 85;

        LayoutParams sizeIconParams = new LayoutParams(ZoomFrameLayout.DimensionUtil.toPx(30.0F, context), ZoomFrameLayout.DimensionUtil.toPx(30.0F, context));
        sizeIconParams.gravity = 53;

        LayoutParams flipIconParams = new LayoutParams(ZoomFrameLayout.DimensionUtil.toPx(30.0F, context), ZoomFrameLayout.DimensionUtil.toPx(30.0F, context));
        flipIconParams.gravity = 51;

        setLayoutParams(imageLayoutParams);
        // getMainView runs here, before any subclass constructor body or field initializer, so an
        // implementation can use only what is set by then.
        addView(getMainView(), contentLayoutParams);
        // Every layer can be moved, zoomed and turned from the start.
        setZoomEnabled(true);
    }

    private void setZoomEnabled(boolean zoomEnabled) {
        matrixHelper.zoomEnabled = zoomEnabled;
    }

    @Override
    public final void onTransformChanged(Pair offset, Pair pivot) {
        // Any offset or pivot change just requests a redraw, and drawChild then applies the
        // helper's current matrix.
        invalidate();
    }

    public final static class DimensionUtil {
        public final static int toPx(float value, Context context) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
            // Scales by densityDpi / 160, so 100 at 320 dpi gives 200 px, and the cast drops any
            // fraction.
            return (int) ((float) displayMetrics.densityDpi / 160.0F * value);
        }

    }
}
