package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.SaveAndShareCoroutine;
import com.telvinia.photo.views.ShareActivity;

import ads.BuildersKt;
import jb.h_2;
import sb.a0_2;
import sb.l0_2;

/**
 * action 0 toggles the Neon action; any other value starts SaveAndShareCoroutine.
 */
public final class NeonClickListener implements View.OnClickListener {
    public final int action;
    public final ShareActivity activity;
    public NeonClickListener(ShareActivity shareActivity, int i) {
        this.action = i;
        activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        ShareActivity shareActivity = activity;
        switch (i) {
            case 0:
                int i2 = ShareActivity.DEFAULT_FLAG;
                h_2.e(shareActivity, "this$0");
                // Same toggle as the other share-screen listeners: equal string closes, otherwise
                // action is set before openGallery.
                if (h_2.a(shareActivity.action, shareActivity.getString(R.string.Neon))) {
                    shareActivity.finish();
                    return;
                } else {
                    shareActivity.action = shareActivity.getString(R.string.Neon);
                    shareActivity.openGallery();
                    return;
                }
            default:
                int i3 = ShareActivity.DEFAULT_FLAG;
                h_2.e(shareActivity, "this$0");
                BuildersKt.launch(a0_2.a(l0_2.b), null, new SaveAndShareCoroutine(shareActivity, null), 3);
        }
    }
}
