/*
 * Draws two bitmaps through the same inherited matrix: first a mask with XOR blending, then the
 * content with normal source-over blending. It owns both bitmaps and recycles them on release.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MaskedBitmapSticker extends Sticker {

    public Paint xorPaint;
    public Paint srcOverPaint;

    // Mask image
    public Bitmap maskBitmap;

    // Sticker image
    public Bitmap contentBitmap;

    public MaskedBitmapSticker(Bitmap maskBitmap, Bitmap contentBitmap) {
        xorPaint = new Paint();
        xorPaint.setDither(true);
        xorPaint.setAntiAlias(true);
        xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        srcOverPaint = new Paint();
        srcOverPaint.setDither(true);
        srcOverPaint.setAntiAlias(true);
        srcOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.maskBitmap = maskBitmap;
        this.contentBitmap = contentBitmap;
    }

    @Override
    public int getWidth() {
        // The reported size mixes both bitmaps, with the width from the mask and the height from
        // the content.
        return maskBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return contentBitmap.getHeight();
    }

    @Override
    public void release() {
        // After release the paints and bitmaps are null, so draw and the size getters cannot be
        // used again.
        xorPaint = null;
        srcOverPaint = null;
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        maskBitmap = null;
        if (contentBitmap != null) {
            contentBitmap.recycle();
        }
        contentBitmap = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // XOR clears canvas pixels where both mask and canvas are opaque, and leaves the mask
        // where the canvas is empty; the content is then laid over the result.
        canvas.drawBitmap(maskBitmap, matrix, xorPaint);
        canvas.drawBitmap(contentBitmap, matrix, srcOverPaint);
    }

}
