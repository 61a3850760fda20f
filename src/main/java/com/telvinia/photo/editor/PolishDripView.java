/*
 * Image view with no padding that draws exactly as AppCompatImageView does and lets callers attach
 * a GestureTouchListener as its touch handler. Passing 0 as the default style attribute means only
 * attributes from the layout XML apply.
 */
package com.telvinia.photo.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.gesture.GestureTouchListener;

public final class PolishDripView extends AppCompatImageView {

    public PolishDripView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNull(context);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(0.0f);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The gesture listener replaces any touch listener set earlier, since a view holds only one.
     */
    public final void setOnTouchListenerCustom(GestureTouchListener touchListener) {
        setOnTouchListener(touchListener);
    }
}
