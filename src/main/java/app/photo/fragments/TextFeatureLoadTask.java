/*
 * Loads the text screen's tool menu and then its fonts, both in one coroutine. The menu comes from
 * AssetCatalog using the fragment's context and is posted to the UI thread in a ListRunnable with
 * code 15. The font step then runs inline by calling TextFontLoadTask's body directly.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;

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

@DebugMetadata(c = "com.telvinia.photo.fragments.TextFragment$initFeatureRecycler$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextFeatureLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextFragment fragment;

    public TextFeatureLoadTask(TextFragment textFragment, Continuation<? super TextFeatureLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = textFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TextFeatureLoadTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextFeatureLoadTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextFragment fragment = this.fragment;
        Object obj;
        try {
            Context context = fragment.getContext();
            // Without a context the result is null rather than a failure, so ListRunnable 15 is
            // still posted, with a null list, if an activity exists.
            obj = context != null ? AssetCatalog.CatalogLoader.loadToolMenu(context) : null;
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // Whatever this branch does, the font task after it runs on the current thread and is not
        // launched separately. Fonts therefore load after the menu step even when that step
        // failed, and the font task catches its own errors.
        if (!(obj instanceof kotlin.Result.Failure)) {
            ArrayList features = (ArrayList) obj;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListRunnable(15, fragment, features));
            }
        }
        // The fonts load only now: both lists are built in AssetCatalog.editingList.
        new TextFontLoadTask(fragment, null).invokeSuspend(Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
