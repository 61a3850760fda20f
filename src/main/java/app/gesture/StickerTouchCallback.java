package app.gesture;

import android.view.MotionEvent;

import app.sticker.StickerView;

/**
 * Hooks for down, move and up touch events on a StickerView.
 */
public abstract interface StickerTouchCallback {
    public abstract void onStickerDown(StickerView paramStickerView, MotionEvent paramMotionEvent);

    public abstract void onStickerMove(StickerView paramStickerView, MotionEvent paramMotionEvent);

    public abstract void onStickerUp(StickerView paramStickerView, MotionEvent paramMotionEvent);
}
