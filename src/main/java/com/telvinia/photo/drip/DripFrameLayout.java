/*
 * FrameLayout for use from XML layouts with no behavior of its own; the constructor checks the
 * context is non-null after the superclass constructor has run.
 */
package com.telvinia.photo.drip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DripFrameLayout extends FrameLayout {

    public DripFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }
}
