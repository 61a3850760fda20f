/*
 * Default touch handling for a StickerView's current sticker. On touch down it notifies the view's
 * operation listener, and on touch up it does nothing. On a move it rebuilds the sticker matrix
 * from the matrix saved at gesture start: it scales by the finger's distance to the view's
 * midpoint and, for stickers that are not DrawableSticker, also rotates by the change in angle.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStickerTouchCallback implements StickerTouchCallback {
    @Override
    public final void onStickerDown(StickerView stickerView, MotionEvent event) {
        // Notifies only when both a listener and a current sticker exist; the event itself is
        // never read here.
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        if (stickerView.getOnStickerOperationListener() != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                StickerView.OnStickerOperationListener onStickerOperationListener = stickerView.getOnStickerOperationListener();
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouched(sticker);
                }
            }
        }
    }

    @Override
    public final void onStickerMove(StickerView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
        Sticker sticker;
        if ((sticker = stickerView.currentSticker) != null) {
            boolean isDrawableSticker = sticker instanceof DrawableSticker;
            if (isDrawableSticker) {
                // Drawable stickers in mode 10 or 11 ignore move events entirely.
                int drawableMode = ((DrawableSticker) sticker).mode;
                if (drawableMode == 10 || drawableMode == 11){
                     return;
                }
            }

            PointF center = stickerView.midPoint;
            double dx = center.x - event.getX();
            double dy = center.y - event.getY();
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            PointF midPoint = stickerView.midPoint;
            float angle = StickerView.calculateAngle(midPoint.x, midPoint.y, event.getX(), event.getY());
            Matrix moveMatrix;
            (moveMatrix = stickerView.moveMatrix).set(stickerView.downMatrix);
            // Example: a finger 300 px from the midpoint with oldDistance 150 gives scale 2,
            // applied about the midpoint.
            float scale = distance / stickerView.oldDistance;
            float midX = stickerView.midPoint.x;
            float midY = stickerView.midPoint.y;
            moveMatrix.postScale(scale, scale, midX, midY);
            // Drawable stickers only scale, the others also rotate.
            if (!isDrawableSticker) {
                // The rotation is the current angle around the midpoint minus the angle recorded
                // at gesture start.
                float rotation = angle - stickerView.oldRotation;
                midX = stickerView.midPoint.x;
                midY = stickerView.midPoint.y;
                moveMatrix.postRotate(rotation, midX, midY);
            }
            stickerView.currentSticker.setMatrix(moveMatrix);
        }
    }

    @Override
    public final void onStickerUp(StickerView stickerView, MotionEvent event) {
    }
}
