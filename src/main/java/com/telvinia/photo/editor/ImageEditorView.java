/*
 * Puts a full-size background image view under a centered image view inside the sticker view. It
 * offers setters for the foreground bitmap and for the background, either as a bitmap on white or
 * as a plain color. The background view is added first, so it draws beneath the image view. Both
 * views are created in the constructor; the null checks in the setters only matter if a public
 * field is later set to null from outside.
 */
package com.telvinia.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sticker.StickerView;

public final class ImageEditorView extends StickerView {
    public ImageView backgroundView;
    public ImageView imageView;

    public ImageEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Full width, height follows the bitmap, and the view is centered both ways in the parent.
        RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centeredParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.backgroundView = new ImageView(getContext());
        // Lets the background view resize to keep its bitmap's aspect ratio.
        this.backgroundView.setAdjustViewBounds(true);
        this.imageView = new ImageView(getContext());
        addView(this.backgroundView, fillParams);
        addView(this.imageView, centeredParams);
    }

    public final void setImage(Bitmap bitmap) {
        ImageView view = this.imageView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public final void setBackgroundImage(Bitmap bitmap) {
        ImageView view = this.backgroundView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
        ImageView colorView = this.backgroundView;
        if (colorView != null) {
            // White behind the bitmap shows through any transparent pixels.
            colorView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    public final void setBgColor(String color) {
        ImageView view = this.backgroundView;
        if (view != null) {
            // Clearing the bitmap first leaves the color as the only visible background.
            view.setImageBitmap(null);
        }
        ImageView colorView = this.backgroundView;
        if (colorView != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and a set of named
            // colors; any other string throws IllegalArgumentException.
            colorView.setBackgroundColor(Color.parseColor(color));
        }
    }
}
