/*
 * Handles the gallery picker's result: on RESULT_OK it starts LaunchEditor in a new main-thread
 * coroutine scope and hands it the activity and the whole result.
 */
package core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvinia.photo.views.GalleryActivity;
import com.telvinia.photo.views.LaunchEditor;

import ads.AdConfig;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The system picker's answer on the gallery screen (kind 14): a picked image opens the editor
 * (LaunchEditor); a cancelled pick leaves the gallery as it is.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GalleryActivity activity;
    public final int kind;

    public ResultCallback(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK is handled, and the result's data is not read here; LaunchEditor receives
        // the result as it is.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            // A new scope on Dispatchers.getMain is made for each result, so the editor launch
            // runs on the UI thread.
            AdConfig.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new LaunchEditor(activity, result, null), 3);
        }
    }
}
