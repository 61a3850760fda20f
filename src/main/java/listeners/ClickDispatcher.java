/*
 * Click listener for the preview screen's share button; each tap launches
 * PreviewActivity.ShareBitmapCoroutine on a new scope over AdConfig.IO.
 */
package listeners;

import android.view.View;

import com.telvinia.photo.views.PreviewActivity;

import ads.AdConfig;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The preview screen's share button (kind 15): writes the shown image as a JPEG and offers it
 * through the share chooser (PreviewActivity.ShareBitmapCoroutine).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final PreviewActivity activity;
    public final int kind;

    public ClickDispatcher(PreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A fresh scope is made for each tap, so repeated taps each start their own share job;
        // this listener keeps no handle to them.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new PreviewActivity.ShareBitmapCoroutine(activity, null), 3);
    }
}
