package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvinia.photo.views.LanguageActivity;
import com.telvinia.photo.views.SettingActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    // 0 opens the language screen, any other value opens the terms page.
    public final int action;
    public final SettingActivity activity;
    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        activity = settingActivity;
    }


    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                try {
                    // If no app handles this VIEW intent, startActivity throws; the catch below
                    // hands that to ResultKt.createFailure instead of letting the click crash.
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/terms-and-conditions")));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
        }
    }
}
