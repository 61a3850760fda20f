/*
 * Stacks a plain ImageView and a GL filter view, both filling the parent and centred, inside this
 * StickerView. setImageSource feeds one bitmap to both views, setFilterEffect re-renders the GL
 * view with a filter config, and loadBitmap reads back the GL view's rendered result and hands it
 * to a listener. The two views are public fields, so callers can also reach them directly.
 */
package com.telvinia.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.wysaid.view.ImageGLSurfaceView;

import app.gesture.BitmapListener;
import app.sticker.StickerView;

/**
 * Sticker canvas over the photo: an ImageView showing the source, the GL view that renders it
 * through the chosen filter above it, and the stickers on top.
 */
public final class PhotoEditorView extends StickerView {
    public ImageView imageView;
    public ImageGLSurfaceView glSurfaceView;

    public PhotoEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added before the GL view, so it sits underneath it in drawing order.
        addView(imageView, imageParams);
        RelativeLayout.LayoutParams glParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        glParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Created with no attributes; callers reach it through the public field or
        // getGLSurfaceView.
        glSurfaceView = new ImageGLSurfaceView(getContext(), null);
        addView(glSurfaceView, glParams);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** Shows the bitmap as the source of both the plain and the GL view. */
    public void setImageSource(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
    }

    /** Renders the source through a filter config (an empty config shows it unfiltered). */
    public void setFilterEffect(String config) {
        glSurfaceView.setFilterWithConfig(config);
        // Asks for a new frame so the filter change is drawn.
        glSurfaceView.requestRender();
    }

    /** Hands the GL view's current result to the listener. */
    public void loadBitmap(Activity activity, BitmapListener listener) {
        // The listener is called from the result callback, and only with a non-null bitmap; on a
        // null result it is never called at all.
        glSurfaceView.getResultBitmap(bitmap -> {
            if (bitmap != null) {
                listener.onBitmapLoaded(bitmap);
            }
        });
    }
}
