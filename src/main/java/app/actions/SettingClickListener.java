package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvinia.photo.views.LanguageActivity;
import com.telvinia.photo.views.SettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    // 0 opens the language screen, any other value opens the terms page.
    public final int action;
    public final SettingActivity activity;
    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        activity = settingActivity;
    }


    @Override
    public final void onClick(View view) {
        int i = action;
        SettingActivity settingActivity = activity;
        switch (i) {
            case 0:
                int i2 = SettingActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
                return;
            default:
                int i3 = SettingActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    // If no app handles this VIEW intent, startActivity throws; the catch below
                    // hands that to ResultKt.createFailure instead of letting the click crash.
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/terms-and-conditions")));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
        }
    }
}
