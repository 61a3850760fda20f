// Stand-in for gpuimage-plus's ImageGLSurfaceView (a GL image view, not served by any registry):
// a plain ImageView with no GL. It shows the bitmap it is given and hands back a copy of it as the
// result; the filter config and intensities set on it are kept but not rendered. Events queued for
// the GL thread run at once on the caller's thread; the "surface" exists once the view is attached.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.texUtils.TextureRenderer;

import java.util.HashMap;
import java.util.Map;

public class ImageGLSurfaceView extends ImageView {
    private Bitmap bitmap;
    private CGEImageHandler imageHandler;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private String filterConfig;
    private float filterIntensity = 1.0f;
    private final Map<Integer, Float> filterIntensities = new HashMap<>();

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is made and the callback run only on the first attach, so the callback must
        // be set before the view is attached.
        if (imageHandler == null) {
            imageHandler = new CGEImageHandler();
            if (surfaceCreatedCallback != null) {
                surfaceCreatedCallback.surfaceCreated();
            }
        }
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        this.surfaceCreatedCallback = callback;
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public synchronized void setFilterWithConfig(String config) {
        this.filterConfig = config;
        this.filterIntensities.clear();
    }

    public synchronized void setFilterIntensity(float intensity) {
        this.filterIntensity = intensity;
    }

    /**
     * shouldProcess is ignored; nothing is re-rendered.
     */
    public synchronized void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        filterIntensities.put(index, intensity);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        queueEvent(() -> {
            Bitmap source = bitmap;
            callback.get(source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true));
        });
    }

    public void flush(boolean applyFilter, Runnable runnable) {
        queueEvent(runnable);
        requestRender();
    }

    public void lazyFlush(boolean applyFilter, Runnable runnable) {
        flush(applyFilter, runnable);
    }

    public void queueEvent(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void requestRender() {
        postInvalidate();
    }

    /** Where the image shows inside the view: fitted, centred, keeping its aspect ratio. */
    public TextureRenderer.Viewport getRenderViewport() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Bitmap source = bitmap;
        if (source == null || viewWidth == 0 || viewHeight == 0) {
            return new TextureRenderer.Viewport(0, 0, viewWidth, viewHeight);
        }
        float scale = Math.min(viewWidth / (float) source.getWidth(), viewHeight / (float) source.getHeight());
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        return new TextureRenderer.Viewport((viewWidth - width) / 2, (viewHeight - height) / 2, width, height);
    }

    /**
     * There is no GL thread here, so pausing and resuming do nothing.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }
}
