/*
 * Dispatches three controls on a ShareActivity by the action code fixed at construction. Code 0
 * finishes the activity outright. Code 1 toggles the edit_image action, finishing when it is
 * already current and otherwise storing it and calling openGallery. Any other code starts a
 * ShareToWhatsAppCoroutine.
 */
package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.ShareActivity;
import com.telvinia.photo.views.ShareToWhatsAppCoroutine;

import ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 edits, and every other value, including negatives, shares to WhatsApp.
     */
    public final int action;
    public final ShareActivity activity;
    public ShareClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                // Unlike case 1, no action check is made here, so the activity finishes whatever
                // the current action is.
                shareActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                // Tapping the current action closes the screen; otherwise switch to it.
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.edit_image))) {
                    shareActivity.finish();
                    return;
                } else {
                    // Example: with action holding the Filter string, a tap stores the edit_image
                    // string and opens the gallery; a second tap then matches and finishes.
                    shareActivity.action = shareActivity.getString(R.string.edit_image);
                    shareActivity.openGallery();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                // The sharing itself runs in ShareToWhatsAppCoroutine, started through
                // AdConfig.launch rather than inside onClick.
                AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.IO), null, new ShareToWhatsAppCoroutine(shareActivity, null), 3);
        }
    }
}
