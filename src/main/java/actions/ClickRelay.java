/*
 * Click listener that, on every click, starts SettingActivity.OpenStoreCoroutine for the held
 * activity in a fresh coroutine scope on the IO dispatcher, going through AdConfig.launch with no
 * extra context.
 */
package actions;

import android.view.View;

import com.telvinia.photo.views.SettingActivity;

import ads.AdConfig;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The settings screen's "rate us" row (kind 16): opens the app's store listing
 * (SettingActivity.OpenStoreCoroutine).
 */
public final class ClickRelay implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public ClickRelay(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new scope and the returned Job is not kept, so repeated clicks start
        // separate coroutines that nothing here can cancel.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new SettingActivity.OpenStoreCoroutine(activity, null), 3);
    }
}
