/*
 * Handles two controls on a ShareActivity, picked by the action code given at construction. Code 0
 * toggles the Text tool: when the activity's action string already equals the Text resource
 * string, the activity finishes; otherwise that string is stored and openGallery is called. Any
 * other code starts a ShareToFacebookCoroutine through AdConfig.launch on a scope built from
 * AdConfig.IO, keeping the share out of onClick.
 */
package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.ShareActivity;
import com.telvinia.photo.views.ShareToFacebookCoroutine;

import ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TextClickListener implements View.OnClickListener {
    public final int action;
    public final ShareActivity activity;
    public TextClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.Text))) {
                    shareActivity.finish();
                    return;
                } else {
                    shareActivity.action = shareActivity.getString(R.string.Text);
                    shareActivity.openGallery();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new ShareToFacebookCoroutine(shareActivity, null), 3);
        }
    }
}
