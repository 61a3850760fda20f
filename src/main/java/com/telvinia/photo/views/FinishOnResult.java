/*
 * One-argument callback that unboxes its Boolean argument, ignores the value and finishes the held
 * CreationActivity; a null argument throws on unboxing.
 */
package com.telvinia.photo.views;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FinishOnResult extends Lambda implements Function1 {
    public final CreationActivity activity;

    public FinishOnResult(CreationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
