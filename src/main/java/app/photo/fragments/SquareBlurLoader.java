/*
 * Coroutine body that loads 26 mask and frame image pairs from the app's assets. It wraps each
 * pair as a MaskedBitmapSticker inside a SplashAdapter.SplashItem and posts the finished list to
 * the UI thread through ListRunnable. A pair whose mask or frame does not decode is left out. An
 * exception such as a missing asset file aborts the whole loop and becomes a Result failure, and
 * then nothing is posted.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;

import app.editor.adapters.SplashAdapter;
import app.core.ListRunnable;
import app.sticker.MaskedBitmapSticker;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

/**
 * Builds the splash list from asset pairs on a background task and hands it to ListRunnable on
 * the UI thread.
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.SquareFragment$creatingListProgress$1", f = "SquareFragment.kt", l = {}, m = "invokeSuspend")
public final class SquareBlurLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SquareFragment fragment;

    public SquareBlurLoader(SquareFragment squareFragment, Continuation<? super SquareBlurLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = squareFragment;
    }

    @Override // Function2.invoke
    public final Object invoke(Object scope, Object completion) {
        return ((SquareBlurLoader) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SquareBlurLoader(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputStream maskStream;
        AssetManager maskAssets;
        SquareFragment squareFragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(obj);
        Object result = null;
        try {
            ArrayList items = new ArrayList();
            // Runs over indexes 1 to 26 inclusive. For index 5 it reads blur/image_mask_5.webp and
            // blur/image_frame_5.webp.
            for (int index = 1; index < 27; index++) {
                Context maskContext = squareFragment.getContext();
                InputStream frameStream = null;
                // The context is fetched again for each file, so once the fragment loses its
                // context the streams are null instead of opened.
                if (maskContext == null || (maskAssets = maskContext.getAssets()) == null) {
                    maskStream = null;
                } else {
                    // AssetManager.open throws IOException for a missing file, which ends the loop
                    // through the outer handler.
                    maskStream = maskAssets.open("blur/image_mask_" + index + ".webp");
                }
                // decodeStream returns null for a null stream or for data it cannot decode, and
                // the pair check below filters that out.
                Bitmap mask = BitmapFactory.decodeStream(maskStream);
                // The stream is closed right after decoding. closeFinally does nothing when the
                // stream is null.
                CloseableKt.closeFinally(maskStream, null);
                Context frameContext = squareFragment.getContext();
                if (frameContext != null) {
                    AssetManager frameAssets = frameContext.getAssets();
                    if (frameAssets != null) {
                        frameStream = frameAssets.open("blur/image_frame_" + index + ".webp");
                    }
                }
                Bitmap frame = BitmapFactory.decodeStream(frameStream);
                CloseableKt.closeFinally(frameStream, null);
                // Only pairs with both bitmaps decoded are added, so the list can hold anywhere
                // from 26 items down to none.
                if (!(mask == null || frame == null)) {
                    // The same mask bitmap goes into both the sticker and the item; it is not
                    // copied here.
                    items.add(new SplashAdapter.SplashItem(new MaskedBitmapSticker(mask, frame), mask));
                }
            }
            result = items;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // A list that loaded only in part is still posted, because only a thrown error produces
        // the failure result.
        if (!(result instanceof kotlin.Result.Failure)) {
            ArrayList<SplashAdapter.SplashItem> splashItems = (ArrayList) result;
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                // A detached fragment drops the list. Otherwise the list, the fragment and the
                // value 27 reach ListRunnable on the main thread.
                activity.runOnUiThread(new ListRunnable(27, this.fragment, splashItems));
            }
        }
        return Unit.INSTANCE;
    }
}
