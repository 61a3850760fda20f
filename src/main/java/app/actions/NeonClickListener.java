/*
 * Handles two controls on a ShareActivity, chosen by the action code set at construction. Code 0
 * toggles the Neon tool: if the activity's action string already equals the Neon resource string,
 * the activity finishes; otherwise the string is stored and openGallery is called. Any other code
 * hands a SaveAndShareCoroutine to AdConfig.launch on a scope built from AdConfig.IO.
 */
package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.SaveAndShareCoroutine;
import com.telvinia.photo.views.ShareActivity;

import ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NeonClickListener implements View.OnClickListener {
    /**
     * Only 0 means Neon; all other values save and share.
     */
    public final int action;
    public final ShareActivity activity;
    public NeonClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.Neon))) {
                    shareActivity.finish();
                    return;
                } else {
                    shareActivity.action = shareActivity.getString(R.string.Neon);
                    shareActivity.openGallery();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new SaveAndShareCoroutine(shareActivity, null), 3);
        }
    }
}
