/*
 * A coroutine body that loads a placeholder bitmap from the app's assets with Glide, then starts
 * FilterListLoader on the IO dispatcher with that bitmap, the fragment and the context. If the
 * load fails, it posts a UiCallbackRunnable to the UI thread instead. invoke follows the suspend
 * lambda protocol: it creates a fresh copy bound to the given continuation and runs invokeSuspend
 * with Unit. The body never suspends. It returns Unit as soon as the request is started, and the
 * result arrives later through the target callbacks.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.telvinia.photo.fragments.FiltersFragment$initFilterRecycler$1$1", f = "FiltersFragment.kt", l = {}, m = "invokeSuspend")
public final class PlaceholderLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final FiltersFragment fragment;

    public PlaceholderLoadTask(Context context, FiltersFragment filtersFragment, Continuation<? super PlaceholderLoadTask> continuation) {
        // Arity 2 matches Function2: a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.context = context;
        this.fragment = filtersFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaceholderLoadTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored. Only the captured context and fragment carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new PlaceholderLoadTask(this.context, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        final Context context = this.context;
        final FiltersFragment fragment = this.fragment;
        // DiskCacheStrategy.ALL keeps both the source and the decoded bitmap on disk, so later
        // loads of the same asset can skip decoding.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap()
                .load(Uri.parse("file:///android_asset/place_holder.webp")).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The builder is handed in once as the request for the bitmap target.
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }

            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                // Each successful load starts its own job in a new scope, which nothing in this
                // class cancels.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterListLoader(bitmap, fragment, context));
            }

            @Override
            public final void onLoadFailed(Drawable drawable) {
                // A detached fragment has no activity, so a failed load is then ignored without
                // any UI callback.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new androidx.activity.UiCallbackRunnable(context, 17));
                }
            }
        });
        return Unit.INSTANCE;
    }
}
