/*
 * Stands in for GPUImage under Robolectric, which has no OpenGL ES. The constructor, setFilter and
 * setImage do nothing, so whatever filter was set, getBitmapWithFilterApplied always returns the
 * input with its red, green and blue channels doubled.
 */
package app.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * GPUImage renders through OpenGL ES, which the test host lacks. This shadow applies what the
 * whiten tool's filter (GPUImageExposureFilter at its default exposure 1.0) does: every colour
 * channel doubled.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // The output is a new ARGB_8888 bitmap of the input's size, and the shown code only draws
        // the input into it.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix exposure = new ColorMatrix();
        // Red, green and blue are scaled by 2 and alpha by 1, and results clamp at 255. A channel
        // of 100 becomes 200, and a channel of 130 becomes 255.
        exposure.setScale(2f, 2f, 2f, 1f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(exposure));
        new Canvas(result).drawBitmap(bitmap, 0f, 0f, paint);
        return result;
    }
}
