/*
 * Adds nothing to AppCompatImageView: each constructor passes its arguments straight through, so
 * the view works both when created in code and when inflated from XML through the two- and
 * three-argument forms.
 */
package com.telvinia.photo.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view in layouts (icons, buttons and image previews).
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
