/*
 * A one-argument callback that, when invoked, runs the same navigation as LanguageActivity's back
 * handler: it opens DashBoardActivity when launchSource is "firstTime", and SettingActivity
 * otherwise, then finishes the activity.
 */
package com.telvinia.photo.views;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateOnResult extends Lambda implements Function1 {
    public final LanguageActivity activity;

    public NavigateOnResult(LanguageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        LanguageActivity languageActivity = this.activity;
        languageActivity.startActivity(Intrinsics.areEqual(languageActivity.launchSource, "firstTime") ? new Intent(languageActivity, DashBoardActivity.class) : new Intent(languageActivity, SettingActivity.class));
        languageActivity.finish();
        return Unit.INSTANCE;
    }
}
