/*
 * Loads the font list from AssetCatalog without needing a context and posts it to the text screen
 * in a ListRunnable with code 28. TextFeatureLoadTask runs it inline after the tool menu step. It
 * can also be started on its own through create and invoke.
 */
package app.photo.fragments;

import android.app.Activity;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

@DebugMetadata(c = "com.telvinia.photo.fragments.TextFragment$initFontRecycler$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextFontLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextFragment fragment;

    public TextFontLoadTask(TextFragment textFragment, Continuation<? super TextFontLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = textFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TextFontLoadTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextFontLoadTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        try {
            obj = AssetCatalog.CatalogLoader.loadFontItems();
        } catch (Throwable th) {
            // Any throwable from loading, errors included, becomes a failure and is dropped: no UI
            // post happens and nothing is reported.
            obj = kotlin.ResultKt.createFailure(th);
        }
        if (!(obj instanceof kotlin.Result.Failure)) {
            ArrayList fontItems = (ArrayList) obj;
            TextFragment textFragment = this.fragment;
            // If the catalog returns null, that is not a failure, and the null list is posted as
            // it is.
            Activity activity = textFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListRunnable(28, textFragment, fontItems));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
