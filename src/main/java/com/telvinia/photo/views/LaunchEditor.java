/*
 * Coroutine body that opens EditingActivity with the picked image's URI and the gallery's "action"
 * extra, then finishes the gallery. Each run copies the GalleryActivity and ActivityResult it was
 * built with into a new instance, and any error in that work is caught and dropped.
 */
package com.telvinia.photo.views;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(
        c = "com.telvinia.photo.views.GalleryActivity$launchForGallery$1$1",
        f = "GalleryActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LaunchEditor extends SuspendLambda implements Function2<Object, Object, Object> {
    // Gallery that starts the editor and is then finished.
    public final GalleryActivity activity;
    // Result whose data intent holds the chosen image URI.
    public final ActivityResult result;

    public LaunchEditor(GalleryActivity activity, ActivityResult result,
                        Continuation<? super LaunchEditor> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance for the completion and runs it at once with Unit as the input.
        return ((LaunchEditor) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance keeps the same activity and result.
        return (Continuation<Unit>) (Continuation) new LaunchEditor(this.activity, this.result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        GalleryActivity galleryActivity = this.activity;
        ActivityResult activityResult = this.result;
        try {
            Intent editorIntent = new Intent(galleryActivity, EditingActivity.class);
            Intent data = activityResult.getData();
            // If the result has no data intent, String.valueOf receives a null Uri, so the "uri"
            // extra becomes the text "null".
            editorIntent.putExtra("uri", String.valueOf(data != null ? data.getData() : null));
            // Passes on the gallery's own "action" extra; it is null if the gallery was started
            // without one.
            editorIntent.putExtra("action", galleryActivity.getIntent().getStringExtra("action"));
            galleryActivity.startActivity(editorIntent);
            // Finishing after startActivity closes the gallery once the editor has been launched.
            galleryActivity.finish();
        } catch (Throwable error) {
            // The failure result is built and discarded, so an error leaves the gallery open and
            // the job still returns Unit.
            ResultKt.createFailure(error);
        }

        return Unit.INSTANCE;
    }
}
