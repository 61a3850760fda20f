/*
 * Coroutine body that opens an image picker for a GalleryActivity. invokeSuspend builds a chooser
 * over a GET_CONTENT intent limited to image types and adds a PICK intent on the external images
 * store as an extra initial choice. The chooser goes to the activity's galleryLauncher only when
 * the package manager resolves a handler for it. Each call to create or invoke builds a fresh
 * instance bound to the same activity and runs invokeSuspend with Unit.
 */
package app.actions;

import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.telvinia.photo.views.GalleryActivity;

import androidx.activity.UiCallbackRunnable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.telvinia.photo.views.GalleryActivity$pickImageFromGallery$1", f = "GalleryActivity.kt", l = {}, m = "invokeSuspend")
public final class GalleryPickImageTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GalleryActivity activity;
    public GalleryPickImageTask(GalleryActivity galleryActivity, Continuation<? super GalleryPickImageTask> continuation) {
        super(2, (Continuation) continuation);
        activity = galleryActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryPickImageTask(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryPickImageTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, before any intent is built.
        ResultKt.throwOnFailure(obj);
        GalleryActivity galleryActivity = activity;
        try {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = Intent.createChooser(getContentIntent, "Select Image");
            // EXTRA_INITIAL_INTENTS takes a Parcelable array, so the single PICK intent is wrapped
            // in a one-element array and offered alongside the GET_CONTENT targets in the chooser.
            Parcelable[] parcelableArr = new Intent[1];
            parcelableArr[0] = pickIntent;
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, parcelableArr);
            if (chooserIntent.resolveActivity(galleryActivity.getPackageManager()) != null) {
                galleryActivity.galleryLauncher.launch(chooserIntent);
            } else {
                // No app can handle the chooser; fall back on the UI thread.
                galleryActivity.runOnUiThread(new UiCallbackRunnable(galleryActivity, 26));
            }
        } catch (Throwable th) {
            // Any failure building or launching is passed to ResultKt.createFailure, and invokeSuspend
            // still returns Unit.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
