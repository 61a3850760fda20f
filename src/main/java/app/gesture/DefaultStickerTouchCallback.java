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
    public final void onStickerDown(StickerView paramStickerView, MotionEvent paramMotionEvent) {
        Intrinsics.checkNotNullParameter(paramStickerView, "paramStickerView");
        if (paramStickerView.getOnStickerOperationListener() != null) {
            Sticker sticker = paramStickerView.getCurrentSticker();
            if (sticker != null) {
                StickerView.OnStickerOperationListener onStickerOperationListener = paramStickerView.getOnStickerOperationListener();
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouched(sticker);
                }
            }
        }
    }

    @Override
    public final void onStickerMove(StickerView paramStickerView, MotionEvent paramMotionEvent) {
        Intrinsics.checkNotNullParameter(paramStickerView, "paramStickerView");
        Intrinsics.checkNotNullParameter(paramMotionEvent, "paramMotionEvent");
        Sticker sticker;
        if ((sticker = paramStickerView.currentSticker) != null) {
            boolean drawableSticker = sticker instanceof DrawableSticker;
            if (drawableSticker) {
                int drawableMode = ((DrawableSticker) sticker).mode;
                // Drawable stickers in mode 10 or 11 ignore move events.
                if (drawableMode == 10 || drawableMode == 11){
                     return;
                }
            }

            PointF pointF = paramStickerView.midPoint;
            double dx = pointF.x - paramMotionEvent.getX();
            double dy = pointF.y - paramMotionEvent.getY();
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            PointF midPoint = paramStickerView.midPoint;
            float angle = StickerView.calculateAngle(midPoint.x, midPoint.y, paramMotionEvent.getX(), paramMotionEvent.getY());
            Matrix sizeMatrix;
            ((Matrix) (sizeMatrix = paramStickerView.moveMatrix)).set(paramStickerView.downMatrix);
            // Ratio of the current to the initial finger distance from midPoint. With oldDistance
            // 100 and a current distance of 150, the scale is 1.5.
            float scale = distance / paramStickerView.oldDistance;
            float midX = paramStickerView.midPoint.x;
            float midY = paramStickerView.midPoint.y;
            ((Matrix) sizeMatrix).postScale(scale, scale, midX, midY);
            // Drawable stickers only scale, the others also rotate.
            if (!drawableSticker) {
                // Finger angle around midPoint relative to the angle at touch-down.
                float rotation = angle - paramStickerView.oldRotation;
                midX = paramStickerView.midPoint.x;
                midY = paramStickerView.midPoint.y;
                sizeMatrix.postRotate(rotation, midX, midY);
            }
            paramStickerView.currentSticker.setMatrix(sizeMatrix);
        }
    }

    @Override
    public final void onStickerUp(StickerView paramStickerView, MotionEvent paramMotionEvent) {
    }
}
