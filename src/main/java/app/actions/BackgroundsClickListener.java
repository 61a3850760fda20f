/*
 * Routes clicks on a ShareActivity by an action code fixed at construction. Code 0 hands a
 * ShareToInstagramCoroutine to AdConfig.launch on a scope built from AdConfig.IO, so the share
 * work runs outside onClick. Any other code toggles the Backgrounds tool: if the activity's action
 * string already equals the Backgrounds resource string, the activity finishes; otherwise that
 * string is stored and openGallery is called.
 */
package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.ShareActivity;
import com.telvinia.photo.views.ShareToInstagramCoroutine;

import ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BackgroundsClickListener implements View.OnClickListener {
    /**
     * 0 selects the Instagram share; every other value, including negatives, takes the Backgrounds
     * branch.
     */
    public final int action;
    public final ShareActivity activity;
    public BackgroundsClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new ShareToInstagramCoroutine(shareActivity, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.Backgrounds))) {
                    shareActivity.finish();
                    return;
                } else {
                    shareActivity.action = shareActivity.getString(R.string.Backgrounds);
                    shareActivity.openGallery();
                    return;
                }
        }
    }
}
