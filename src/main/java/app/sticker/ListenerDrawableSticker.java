/*
 * Draws a Drawable at its intrinsic size under the inherited matrix, and passes touch down, move
 * and up callbacks on to a listener it holds. The listener is null until a caller assigns it, and
 * until then each callback does nothing; corner and tag are stored as given.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.gesture.StickerTouchCallback;

public final class ListenerDrawableSticker extends Sticker implements StickerTouchCallback {

    public final Rect bounds;
    public final float touchSlop;
    public final String tag;
    public int corner;
    public float centerX;
    public float centerY;
    public StickerTouchCallback listener;
    public Drawable drawable;

    public ListenerDrawableSticker(Drawable drawable, int corner, String tag) {
        this.drawable = drawable;
        // The drawable is assigned first because getWidth and getHeight read its intrinsic size;
        // bounds keep the size measured here for every later draw.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
        // Fixed at 30 and not read within this class.
        this.touchSlop = 30;
        this.corner = corner;
        this.tag = tag;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair limits the sticker's matrix to this one draw.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(this.bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onStickerDown(stickerView, event);
        }
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onStickerUp(stickerView, event);
        }
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onStickerMove(stickerView, event);
        }
    }
}
