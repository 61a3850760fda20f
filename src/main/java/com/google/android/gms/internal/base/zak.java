package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import cache.SizedCache;

/**
 * Passes 10 as the size to SizedCache.
 */
public final class zak extends SizedCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
