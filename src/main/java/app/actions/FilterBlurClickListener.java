/*
 * Toggles one of two editing tools on a ShareActivity, picked by the action code given at
 * construction: 0 for Filter and any other value for Blur. Both branches compare the activity's
 * action string with the tool's resource string. On a match the activity finishes; on a mismatch
 * the string is written into the activity's action field and openGallery is called.
 */
package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.ShareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FilterBlurClickListener implements View.OnClickListener {
    /**
     * Only 0 selects Filter; every other value selects Blur.
     */
    public final int action;
    public final ShareActivity activity;
    public FilterBlurClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.Filter))) {
                    shareActivity.finish();
                    return;
                } else {
                    // Written before openGallery, so a later tap on the same tool finds a match
                    // and finishes instead.
                    shareActivity.action = shareActivity.getString(R.string.Filter);
                    shareActivity.openGallery();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                if (Intrinsics.areEqual(shareActivity.action, shareActivity.getString(R.string.Blur))) {
                    shareActivity.finish();
                    return;
                } else {
                    shareActivity.action = shareActivity.getString(R.string.Blur);
                    shareActivity.openGallery();
                    return;
                }
        }
    }
}
