/*
 * Coroutine body that asks AssetCatalog.CatalogLoader for the fit images of one type and category,
 * then posts the list to the UI thread through ListRunnable. create copies the fragment, category
 * and type into a new instance, and invoke runs that instance's invokeSuspend once without
 * suspending. A fragment with no context yields an empty list, and that list is still posted. If
 * the loader throws, the error is wrapped as a Result failure and nothing is posted.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads fit images for the given type and category off the UI thread, then hands the list to
 * ListRunnable.
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.FitFragment$colorRecycler$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class ColorRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Category key forwarded unchanged to loadFitImages, together with type.
    public final /* synthetic */ String category;
    public final /* synthetic */ int type;
    public final /* synthetic */ FitFragment fragment;

    public ColorRecyclerCoroutine(FitFragment fitFragment, String str, int type, Continuation<? super ColorRecyclerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fitFragment;
        this.category = str;
        this.type = type;
    }

    @Override // Function2.invoke
    public final Object invoke(Object scope, Object completion) {
        return ((ColorRecyclerCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String category = this.category;
        return (Continuation<Unit>) (Continuation) new ColorRecyclerCoroutine(this.fragment, category, this.type, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FitFragment fitFragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(obj);
        String category = this.category;
        int type = this.type;
        Object result = null;
        try {
            // Used only when the fragment has no context, so ListRunnable gets an empty list
            // rather than null.
            ArrayList emptyList = new ArrayList();
            Context context = fitFragment.getContext();
            if (context != null) {
                result = AssetCatalog.CatalogLoader.loadFitImages(context, type, category);
            } else {
                result = emptyList;
            }
        } catch (Throwable th) {
            // Catching Throwable means any error from the loader, including an Error, ends the run
            // quietly without posting.
            result = kotlin.ResultKt.createFailure(th);
        }
        if (!(result instanceof kotlin.Result.Failure)) {
            ArrayList fitImages = (ArrayList) result;
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                // With no activity the loaded list is dropped. Otherwise the list, the fragment
                // and the value 13 reach ListRunnable on the main thread.
                activity.runOnUiThread(new ListRunnable(13, this.fragment, fitImages));
            }
        }
        return Unit.INSTANCE;
    }
}
