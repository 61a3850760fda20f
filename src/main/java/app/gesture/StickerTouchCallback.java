/*
 * Contract for reacting to a touch going down, moving and lifting on a StickerView; each method
 * gets the view and the event.
 */
package app.gesture;

import android.view.MotionEvent;

import app.sticker.StickerView;

public abstract interface StickerTouchCallback {
    public abstract void onStickerDown(StickerView stickerView, MotionEvent event);

    public abstract void onStickerMove(StickerView stickerView, MotionEvent event);

    public abstract void onStickerUp(StickerView stickerView, MotionEvent event);
}
