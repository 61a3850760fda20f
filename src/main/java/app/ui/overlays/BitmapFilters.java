/*
 * Applies per-pixel colour transforms to bitmaps, each drawing into a fresh ARGB_8888 bitmap and
 * leaving the input unchanged. Any exception or out-of-memory error makes a method return its
 * input bitmap instead, so a caller cannot tell from the result whether the filter ran.
 */
package app.ui.overlays;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapFilters {

    public static Bitmap applyColorScale(float red, float green, float blue, Bitmap bmp) {
        try {
            // Each of R, G and B is multiplied by its argument divided by 255, and alpha is kept,
            // e.g. red 128 turns a red channel of 200 into about 100.
            var colorMatrix = new ColorMatrix(new float[] {red / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, green / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, blue / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the drawn bitmap.
            Paint paint = new Paint(2);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            var bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            var canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp, 0.0F, 0.0F, paint);
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                val co…finalBitmap\n            }");
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            return bmp;
        }
    }

    public static Bitmap invert(Bitmap src) {
        try {
            // Each colour channel becomes 255 minus itself while alpha is kept, e.g. 200 becomes
            // 55.
            var colorMatrix = new ColorMatrix(new float[] {-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            var paint = new Paint(2);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            var bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            var canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0.0F, 0.0F, paint);
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                val co…finalBitmap\n            }");
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            return src;
        }
    }

    public static Bitmap blendLighten(Bitmap base, Bitmap blend, float x, float y) {
        try {
            var result = base.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(result, "base.copy(Bitmap.Config.ARGB_8888, true)");
            var lightenPaint = new Paint(2);
            var porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
            lightenPaint.setXfermode(porterDuffXfermode);
            // CLAMP repeats the blend bitmap's edge pixels wherever the rectangle reaches past its
            // size.
            lightenPaint.setShader(new BitmapShader(blend, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            var compositeCanvas = new Canvas();
            compositeCanvas.setBitmap(result);
            // The base is redrawn at (x, y) over its own copy. The blend is then laid over the
            // whole base-sized area, keeping in each channel whichever of the two is lighter.
            compositeCanvas.drawBitmap(base, x, y, null);
            compositeCanvas.drawRect(0.0F, 0.0F, (float) base.getWidth(), (float) base.getHeight(), lightenPaint);
            return result;
        } catch (Exception | OutOfMemoryError e) {
            return base;
        }
    }
}
