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
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorRecyclerCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.category;
        return (Continuation<Unit>) (Continuation) new ColorRecyclerCoroutine(this.fragment, str, this.type, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FitFragment fitFragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.category;
        int type = this.type;
        Object obj2 = null;
        try {
            ArrayList arrayList = new ArrayList();
            Context context = fitFragment.getContext();
            if (context != null) {
                obj2 = AssetCatalog.CatalogLoader.loadFitImages(context, type, str);
            } else {
                // A null context gives an empty list instead of a failure, and that list is still
                // posted when getActivity returns one.
                obj2 = arrayList;
            }
        } catch (Throwable th) {
            // An exception from loadFitImages is caught here rather than escaping the task.
            obj2 = kotlin.ResultKt.createFailure(th);
        }
        if (!(obj2 instanceof kotlin.Result.Failure)) {
            ArrayList arrayList2 = (ArrayList) obj2;
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListRunnable(13, this.fragment, arrayList2));
            }
        }
        return Unit.INSTANCE;
    }
}
